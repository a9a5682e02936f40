/*
 * Connects a voucher list item layout to a VoucherBean.DataBean. The constructor maps the layout's
 * eleven view slots into fields and schedules a first bind. setBean stores the bean and sets dirty
 * bit 0x1. executeBindings later takes and clears the dirty bits under the object's lock, then
 * writes the bean's texts and drawable ids into the views. invalidateAll sets bit 0x2, so a bind
 * runs even before any bean is set, and hasPendingBindings reports whether either bit is still
 * waiting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.BindingAdapters;
import app.databinding.BindingVariables;

import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.VoucherBean;

/**
 * DataBinding
 */
public class ItemVoucherBindingImpl extends VoucherItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that carry ids instead of binding tags fixed slots 9 and 10 in the
     * bindings array; the constructor passes them on as the guideline and the expand/collapse
     * image.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 9);
        sViewsWithIds.put(R.id.img_expand_collapse, 10);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView validTimeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView typeText;

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means everything must be redrawn. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemVoucherBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 11 slots, one per bound view,
        // which the other constructor reads by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemVoucherBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );

        this.rootLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.validTimeText = (TextView) bindings[4];
        this.validTimeText.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.iconImage.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.typeText.setTag(null);
        this.titleLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.statusLabel.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then requests the
        // first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the bean variable is accepted, and the value is cast to VoucherBean.DataBean. Any
        // other id returns false to tell the caller it was not handled.
        if (BindingVariables.bean == variableId) {
            setBean((VoucherBean.DataBean) value);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setBean that runs during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleLabelValue = null;
        String contentValue = null;
        String valueLabelValue = null;
        String validTimeValue = null;
        int defaultBackgroundDrawable = 0;
        double amountBean = 0;

        String validEndTimeStrBean = null;
        int iconBean = 0;
        double needMeetAmountBean = 0;
        int labelDrawableBean = 0;
        String validBeginTimeStrBean = null;
        String typeName = null;

        long dirtyFlags3 = dirtyFlags & 3;
        VoucherBean.DataBean voucherItem = this.voucher;
        if (dirtyFlags3 != 0) {
            // With a null bean the defaults above stay: amounts and drawable ids are 0. The
            // validity text starts and ends with the word null, because Java string joining writes
            // a null String as null.
            if (voucherItem != null) {
                titleLabelValue = voucherItem.getAbleCouponCategory();
                defaultBackgroundDrawable = voucherItem.getRedOrGrayDrawable();
                amountBean = voucherItem.getAmount();
                validEndTimeStrBean = voucherItem.getValidEndTimeStr();
                iconBean = voucherItem.getDrawable();
                needMeetAmountBean = voucherItem.getNeedMeetAmount();
                labelDrawableBean = voucherItem.getLabelDrawable();
                validBeginTimeStrBean = voucherItem.getValidBeginTimeStr();
                typeName = voucherItem.getTypeName();
            }


            // String.valueOf on a double keeps a decimal part, so an amount of 50 shows as 50.0.
            valueLabelValue = String.valueOf(amountBean);
            // The condition text is the voucher_need string, then the minimum spend, then the
            // voucher_can_use string; with a minimum of 200 the middle part reads 200.0.
            contentValue = this.statusLabel.getResources().getString(R.string.voucher_need) + needMeetAmountBean;
            validTimeValue = validBeginTimeStrBean + this.validTimeText.getResources().getString(R.string.time_invalidate);
            contentValue = contentValue + this.statusLabel.getResources().getString(R.string.voucher_can_use);
            validTimeValue = validTimeValue + validEndTimeStrBean;
        }


        // A bean change and a full invalidate do the same work, so every view is rewritten in one
        // block; the drawable setters receive the ids read from the bean, or 0 when it is null.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setBackground(this.rootLayout, defaultBackgroundDrawable);
            TextViewBindingAdapter.setText(this.amountText, valueLabelValue);
            TextViewBindingAdapter.setText(this.validTimeText, validTimeValue);
            BindingAdapters.setBackground(this.iconImage, iconBean);
            BindingAdapters.setBackground(this.typeText, labelDrawableBean);
            TextViewBindingAdapter.setText(this.typeText, typeName);
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelValue);
            TextViewBindingAdapter.setText(this.valueLabel, titleLabelValue);
            TextViewBindingAdapter.setText(this.statusLabel, contentValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits rather than adding to them; executeBindings
            // treats it the same as a bean change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setBean(@Nullable VoucherBean.DataBean bean) {
        this.voucher = bean;
        synchronized (this) {
            // Bit 0x1 marks the bean as changed; notifyPropertyChanged then tells listeners of the
            // bean property, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bean);
        super.requestRebind();
    }

}
