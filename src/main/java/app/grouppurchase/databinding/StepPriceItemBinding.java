/*
 * Binds one step-price bean to a five-view item layout: setStepPrice stores the bean and sets a
 * dirty bit, and executeBindings reads the bean's flags and price, formats a participant line from
 * a string resource, and hands the results to the shared binding adapter for the tag background
 * and the text colors. The dirty-flag long is shared by the setter, invalidateAll and the binding
 * pass under the binding's lock. No field of the bean is observed, so the views change only after
 * setStepPrice or invalidateAll.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.CornerTextView;
import com.hikvision.grouppurchase.R;

import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StepPriceItemBinding extends StepPriceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public StepPriceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root layout at slot 0 and the tag, price, join and partake
        // views at slots 1 to 4, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public StepPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CornerTextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.tagView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.joinView.setTag(null);
        this.partakeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent setStepPrice leaves its bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stepPriceBackground = false;
        boolean unavailable = false;
        boolean stepPriceSelected = false;
        boolean stepPriceFinishedOrSelloutBooleanValue = false;
        java.lang.String priceViewAndroidStringPrice = null;
        boolean stepPriceSellout = false;
        java.lang.String stepPricePartakeFormat = null;
        java.lang.String priceViewJavaLangStringFormatFormatStepPricePartakeViewAndroidStringGroupPurchasePartakeFormatStepPrice = null;
        com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean stepPrice = stepPriceBean;
        int stepPriceNum = 0;


        // Either dirty bit, 0x1 from setStepPrice or 0x2 from invalidateAll, refreshes all views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every flag stays false, the price text stays null and the count
            // stays 0.
            if (stepPrice != null) {
                // read stepPrice.showDeepBg
                stepPriceBackground = stepPrice.getShowDeepBg();
                // read stepPrice.num
                stepPriceNum = stepPrice.getNum();
                // read stepPrice.isBegin
                stepPriceSelected = stepPrice.getBegin();
                // read stepPrice.showBg
                unavailable = stepPrice.getShowBg();
                // read stepPrice.finishedOrSellout
                stepPriceFinishedOrSelloutBooleanValue = stepPrice.getFinishedOrSellout();
                // read stepPrice.formatPrice
                priceViewAndroidStringPrice = stepPrice.getFormatPrice();
                // read stepPrice.sellout
                stepPriceSellout = stepPrice.getSellout();
            }

            // read (partakeView.Resources).getString(R.string.group_purchase_partake_format)
            stepPricePartakeFormat = partakeView.getResources().getString(R.string.group_purchase_partake_format);

            priceViewJavaLangStringFormatFormatStepPricePartakeViewAndroidStringGroupPurchasePartakeFormatStepPrice = String.format(stepPricePartakeFormat, Integer.valueOf(stepPriceNum));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The background takes four flags, while the three text views share one three-flag
            // color call, so price, join and partake text always get the same color inputs.
            GroupPurchaseBindingAdapter.setStepBackground(this.tagView,
                                stepPriceFinishedOrSelloutBooleanValue, stepPriceSelected, unavailable, stepPriceBackground);
            TextViewBindingAdapter.setText(this.priceView, priceViewAndroidStringPrice);
            GroupPurchaseBindingAdapter.setStepTextColor(this.priceView,
                                stepPriceSelected, stepPriceBackground, stepPriceSellout);
            GroupPurchaseBindingAdapter.setStepTextColor(this.joinView, stepPriceSelected,
                                stepPriceBackground, stepPriceSellout);
            TextViewBindingAdapter.setText(this.partakeView,
                                priceViewJavaLangStringFormatFormatStepPricePartakeViewAndroidStringGroupPurchasePartakeFormatStepPrice);
            GroupPurchaseBindingAdapter.setStepTextColor(this.partakeView,
                                stepPriceSelected, stepPriceBackground, stepPriceSellout);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in; the 0x3 mask treats both bits alike, so a
            // pending setter bit is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id checked is BR.bean, not one named after the setter, so callers must bind
        // the bean under that id.
        if (BR.bean == variableId) {
            setStepPrice((com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setStepPrice(@Nullable com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean StepPrice) {
        this.stepPriceBean = StepPrice;
        synchronized (this) {
            // The bit is set before notifying and requesting a rebind so the scheduled pass picks
            // up the new bean.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
}
