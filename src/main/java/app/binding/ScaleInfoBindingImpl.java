/*
 * Shows a Scale's price description and paid text, and switches between a pay label and a pay
 * value according to the received state. setScale or invalidateAll marks mDirtyFlags and requests
 * a rebind. executeBindings then reads the Scale once and writes both texts and both visibilities
 * when bit 0 or bit 1 is set. All five views are found by binding tag, so no id table is needed.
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

import com.hikvision.b2b.bean.Scale;

import app.databinding.BindingVariables;

public class ScaleInfoBindingImpl extends ScaleInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView priceDescView;

    public ScaleInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ScaleInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 3 becomes payLabel, 4 payValue, 1 priceDescValue and 2 priceDescView.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceDescView = (TextView) bindings[2];
        this.priceDescView.setTag(null);
        this.payLabel.setTag(null);
        this.payValue.setTag(null);
        this.priceDescValue.setTag(null);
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
     * Stores the Scale first so the scheduled pass sees it, then marks bit 0, notifies observers
     * and requests the rebind.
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
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Scale scale = this.scale;
        String hasPay_scale = null;
        // The value 0 equals View.VISIBLE, so payLabel is shown unless the code below hides it.
        int payLabelVisibility = 0;
        long dirtyScale = j & 3;
        String priceDesc_scale;
        int payValueVisibility;
        if (dirtyScale != 0) {
            int received;
            if (scale != null) {
                hasPay_scale = scale.getHasPay();
                received = scale.getReceived();
                priceDesc_scale = scale.getPriceDesc();
            } else {
                priceDesc_scale = null;
                received = 0;
            }
            // Received 1 shows payValue and hides payLabel, and 0 does the reverse; any other
            // value, such as 2, hides both.
            boolean isReceived = received == 1;
            boolean isNotReceived = received == 0;
            if (dirtyScale != 0) {
                j = isReceived ? j | 8 : j | 4;
            }
            if ((3 & j) != 0) {
                j = isNotReceived ? j | 32 : j | 16;
            }
            payValueVisibility = isReceived ? View.VISIBLE : View.GONE;
            if (!isNotReceived) {
                payLabelVisibility = View.GONE;
            }
        } else {
            // These defaults are never written, because the view updates below check the same
            // dirty mask.
            priceDesc_scale = null;
            payValueVisibility = 0;
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.priceDescView, priceDesc_scale);
            this.payLabel.setVisibility(payLabelVisibility);
            this.payValue.setVisibility(payValueVisibility);
            // The paid text goes into priceDescValue, while priceDescView gets the price
            // description.
            TextViewBindingAdapter.setText(this.priceDescValue, hasPay_scale);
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
