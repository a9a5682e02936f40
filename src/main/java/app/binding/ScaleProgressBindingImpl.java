/*
 * Shows a Scale's price description, paid text and surplus text in a six-view layout. setScale or
 * invalidateAll marks mDirtyFlags and requests a rebind. executeBindings reads the three strings
 * when bit 0 or bit 1 is set and writes them, leaving all three null when the Scale is null. The
 * progress view and payValue come from the id table and are not written here.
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
import com.hikvision.b2b.view.TaskProgressView;

import app.databinding.BindingVariables;

public class ScaleProgressBindingImpl extends ScaleProgressBinding {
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
        // Both views are found by id rather than by binding tag and are placed at indexes 4 and 5.
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.tvToFinish, 5);
    }

    public ScaleProgressBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ScaleProgressBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 4 becomes the progress view, 1 finishedLabel, 2 surplusValue and 5 payValue; the 0
        // registers no observable fields.
        super(dataBindingComponent, view, 0, (TaskProgressView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceDescView = (TextView) bindings[3];
        this.priceDescView.setTag(null);
        // Tags are cleared only on the four views mapped by tag.
        this.finishedLabel.setTag(null);
        this.surplusValue.setTag(null);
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
     * The Scale is stored before bit 0 is set, so the scheduled pass reads it;
     * notifyPropertyChanged then informs observers of the scale property.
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
        String priceDesc_scale = null;
        String hasPay_scale = null;
        String surplus_scale = null;
        // The flags are read and cleared under the same lock that setScale and invalidateAll take,
        // so a change during the pass triggers another one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Scale scale = this.scale;
        if ((3 & j) != 0 && scale != null) {
            hasPay_scale = scale.getHasPay();
            surplus_scale = scale.getSurplus();
            priceDesc_scale = scale.getPriceDesc();
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.priceDescView, priceDesc_scale);
            // finishedLabel shows the paid text and surplusValue shows the surplus text.
            TextViewBindingAdapter.setText(this.finishedLabel, hasPay_scale);
            TextViewBindingAdapter.setText(this.surplusValue, surplus_scale);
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
