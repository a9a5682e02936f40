/*
 * Binds a coupon message layout to a CouponItem. The constructor resolves views from the inflated
 * root, setViewModel stores the item and marks it dirty, and executeBindings later copies the
 * item's texts and its bean's promotion value and expiry date into the views. Changes reported by
 * an observable item arrive through onFieldChange, which only sets dirty bits, so every view write
 * happens in executeBindings. The included date bar is a child binding that receives the bean and
 * is flushed at the end of each pass.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.push.BR;
import app.push.message.CouponItem;
import com.dalsabex.push.R;
import com.dalsabex.push.bean.CouponBean;

public class CouponBinding extends CouponBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the root slot 0 includes the date bar layout, whose binding lands
        // in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"message_record_date_bar"}, new int[]{5},
                new int[]{R.layout.message_record_date_bar});
        // Views that have ids but no binding expression get slots 6 to 10, so the constructor can
        // pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promotion_info_container, 6);
        sViewsWithIds.put(R.id.iv_right_arrow, 7);
        sViewsWithIds.put(R.id.guide_line, 8);
        sViewsWithIds.put(R.id.tv_promotion_amount_title, 9);
        sViewsWithIds.put(R.id.tv_promotion_deadline_title, 10);
    }
    @NonNull
    public final LinearLayout mRootLayout;
    @Nullable
    public final MessageRecordDateBarBase mDateBar;
    /**
     * Dirty bits: 0x1 means the item was replaced or reported that all properties changed, 0x2
     * means the item's bean property changed, and 0x4 means a full invalidation. Starting at -1
     * marks everything dirty until invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the slot array that the second
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only local field 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
                , (Guideline) bindings[8]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDateBar = (MessageRecordDateBarBase) bindings[5];
        // Registers the date bar as a child binding of this one.
        setContainedBinding(this.mDateBar);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout put on these views, leaving the
        // tags free once binding is set up.
        this.mRootLayout.setTag(null);
        this.mPromotionValue.setTag(null);
        this.mDeadlineValue.setTag(null);
        this.mAmountText.setTag(null);
        this.mDeadlineText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show nothing bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit of this binding is set, or if the date bar has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mDateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemActionText = null;
        CouponItem item = mViewModel;
        java.lang.CharSequence itemDisplayText = null;
        java.lang.String bean2ExpiredDateStr = null;
        java.lang.String bean2PromotionValue = null;
        CouponBean bean2 = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the item bit or a full invalidation, so a bean-only change skips the item's
            // display and action text. Example: onChangeViewModel with BR.bean leaves flags at
            // 0x2, and 0x2 & 0x5 is 0, so only the bean-derived views below are rewritten.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read itemDisplayText
                    itemDisplayText = item.getDisplayText();
                    // read itemActionText
                    itemActionText = item.getActionText();
                }
            }

            if (item != null) {
                // read bean2
                bean2 = item.getBean();
            }


            // With a null item or bean the locals stay null, so the views are cleared rather than
            // keeping old text.
            if (bean2 != null) {
                // read bean2ExpiredDateStr
                bean2ExpiredDateStr = bean2.getExpiredDateStr();
                // read bean2PromotionValue
                bean2PromotionValue = bean2.getPromotionValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mDateBar.setMessage(bean2);
            TextViewBindingAdapter.setText(this.mPromotionValue, bean2PromotionValue);
            TextViewBindingAdapter.setText(this.mDeadlineValue, bean2ExpiredDateStr);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mAmountText, itemDisplayText);
            TextViewBindingAdapter.setText(this.mDeadlineText, itemActionText);
        }
        // Runs after setMessage, so the date bar binds the bean it was just given in this same
        // pass.
        executeBindingsOn(mDateBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are already covered by 0x4, which satisfies
            // both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        mDateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than the view model, so the caller can tell the
        // value was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((CouponItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CouponItem ViewModel) {
        // Moves observation from the previous item to this one at local field 0, so its property
        // changes come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mDateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CouponItem) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for property ids that affect this layout; for any other id no bit is set,
     * false is returned and no rebind follows.
     */
    public final boolean onChangeViewModel(CouponItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bean) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
