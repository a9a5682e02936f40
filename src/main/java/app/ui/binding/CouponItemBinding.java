/*
 * Binds one coupon object to a row made of an icon, three text views and a tip text, using the
 * data-binding dirty-flag scheme. Setting the coupon registers it for change callbacks, marks bit
 * 1 and requests a rebind. Field changes reported through onFieldChange mark bit 1 or bit 2, and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock. It
 * refreshes only the icon when bit 2 alone is set, and every view when bit 1 or 4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.ConfirmOrderBean;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.security.support.R;

public class CouponItemBinding extends CouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textTip;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4, so the
     * first pass refreshes every view.
     */
    public long mDirtyFlags = -1L;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both statics are null, so mapBindings locates all six slots, the root plus five
        // children, from their layout binding tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 is the same id setCoupon reports through notifyPropertyChanged; any other variable id
        // is rejected with false.
        if (46 == variableId) {
            this.setCoupon((ConfirmOrderBean.DataBean.CouponUserVOsBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot setCoupon registers the coupon under, so only changes from
            // that object reach onCouponChange.
            case 0:
                return this.onCouponChange((ConfirmOrderBean.DataBean.CouponUserVOsBean) object, fieldId);
            default:
                return false;
        }
    }

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each captured view has its binding tag cleared, so the tag no longer holds the layout
        // marker that mapBindings read.
        this.rootLayout.setTag(null);
        this.imageIcon = (ImageView) bindings[1];
        this.imageIcon.setTag(null);
        this.textTip = (TextView) bindings[5];
        this.textTip.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.expireText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setCoupon(@Nullable ConfirmOrderBean.DataBean.CouponUserVOsBean coupon) {
        // Registering slot 0 before storing the object lets later property changes on this coupon
        // call back into onFieldChange, and passing a different coupon moves the registration to
        // it.
        this.updateRegistration(0, coupon);
        this.couponUser = coupon;
        synchronized (this) {
            // Bit 1 means the coupon object itself was replaced, which selects the full refresh in
            // executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String amount = null;
        int typeDrawable = 0;
        int tip = 0;
        String name = null;
        int typeBg = 0;
        int amountVisibility = View.VISIBLE;
        int amountColor = 0;
        String expire = null;
        String needAmount = null;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a change made during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConfirmOrderBean.DataBean.CouponUserVOsBean coupon = this.couponUser;

        // Mask 7 covers bits 1, 2 and 4, so any change refreshes the icon background; with a null
        // coupon the drawable stays 0.
        if ((dirtyFlags & 7L) != 0) {
            if (coupon != null) {
                typeDrawable = coupon.getDrawable();
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // Mask 5 (bits 1 and 4) leaves out bit 2. A change of field 41 alone gives flags 2,
            // and 2 & 5 = 0, so this text block is skipped and only the icon is touched.
            if ((dirtyFlags & 5) != 0) {
                if (coupon != null) {
                    typeBg = coupon.getBg();
                    name = coupon.getTypeName();
                    amount = coupon.showAmount();
                    needAmount = coupon.showNeedAmount();
                    amountColor = coupon.getColor();
                }

                boolean nameNull = name == null;
                // expireText gets the amount followed by the coupon_amount_unit string; for
                // example, showAmount "50" becomes "50" followed by that unit text.
                expire = amount + this.expireText.getResources().getString(R.string.coupon_amount_unit);
                // needAmount is wrapped in two steps, with the prefix added here and the suffix
                // below, so showNeedAmount "100" ends as prefix + "100" + suffix and is shown in
                // nameText.
                needAmount = this.nameText.getResources().getString(R.string.coupon_need_prefix) + needAmount;
                if ((dirtyFlags & 5) != 0) {
                    if (nameNull) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 32L;
                    }
                }

                // A null type name hides the amount, need-amount and expire texts and shows the
                // tip instead; a non-null name shows those three texts and hides the tip.
                if (nameNull) {
                    amountVisibility = View.GONE;
                }

                if (nameNull) {
                    tip = View.VISIBLE;
                } else {
                    tip = View.GONE;
                }

                needAmount = needAmount + this.nameText.getResources().getString(R.string.coupon_need_suffix);
            }
        }

        if ((dirtyFlags & 7) != 0) {
            ViewRes.setBackground(this.imageIcon, typeDrawable);
        }

        if ((dirtyFlags & 5) != 0) {
            this.textTip.setVisibility(tip);
            TestColor.setTextColor(this.amountText, amountColor);
            // amountText shows the type name and takes the coupon's colour and background
            // resource, while the amount itself appears in expireText.
            TextViewBindingAdapter.setText(this.amountText, name);
            ViewRes.setBackground(this.amountText, typeBg);
            this.amountText.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.nameText, needAmount);
            this.nameText.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.expireText, expire);
            this.expireText.setVisibility(amountVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 4 instead of ORing it in. Any pending bit 1 or 2 is still covered,
            // because bit 4 matches both masks in executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public final boolean onCouponChange(ConfirmOrderBean.DataBean.CouponUserVOsBean coupon, int fieldId) {
        boolean variableSet = true;
        // Field id 0 means the whole object changed and is handled like a new coupon with bit 1.
        // Returning true lets the ViewDataBinding base schedule the rebind. Returning false for
        // other field ids means their changes leave the views untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return variableSet;
        } else if (fieldId == 41) {
            // only the type drawable depends on this field
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return variableSet;
        } else {
            return false;
        }
    }
}
