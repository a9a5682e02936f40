/*
 * Shows a Scale's price description and paid text in a four-view layout. setScale or invalidateAll
 * marks mDirtyFlags and requests a rebind, and executeBindings copies both strings when bit 0 or
 * bit 1 is set. A null Scale clears both texts. The view found by id is stored as payValue but is
 * never written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.Scale;

import app.databinding.BindingVariables;

public class ScaleFinishBindingImpl extends ScaleFinishBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView priceDescView;

    // view ids mapped to their index in the bindings array
    static {
        // The tvToFinish view is found by id and placed at index 3, which the constructor passes
        // on as payValue.
        sViewsWithIds.put(R.id.tvToFinish, 3);
    }

    public ScaleFinishBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ScaleFinishBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 1 becomes finishLabel and index 3 becomes payValue, in the parent's parameter
        // order.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceDescView = (TextView) bindings[2];
        this.priceDescView.setTag(null);
        // Tags are cleared only on the three views mapped by tag, not on the id-mapped payValue.
        this.finishLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.scale == variableId) {
            setScale((Scale) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the Scale before marking bit 0, then notifies observers of the scale property and
     * schedules executeBindings.
     */
    public void setScale(@Nullable Scale Scale) {
        this.scale = Scale;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.scale);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String hasPay_scale = null;
        String priceDesc_scale = null;
        // Reading and clearing the flags under one lock keeps a concurrent setScale from being
        // lost, because that call sets bit 0 again and requests another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Scale scale = this.scale;
        if ((3 & j) != 0 && scale != null) {
            hasPay_scale = scale.getHasPay();
            priceDesc_scale = scale.getPriceDesc();
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.priceDescView, priceDesc_scale);
            // The paid text goes into finishLabel, not into payValue.
            TextViewBindingAdapter.setText(this.finishLabel, hasPay_scale);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
