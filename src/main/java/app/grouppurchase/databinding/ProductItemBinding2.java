/*
 * Binds one group-purchase product to a seven-view item layout: the constructor pulls the views
 * out of the inflated tree, setProduct stores a product and marks it dirty, and executeBindings
 * later copies the product's formatted strings and picture into the views. A long of dirty bits is
 * the only state shared between the setter, invalidateAll and the binding pass, and every read or
 * write of it is synchronized on the binding. Nothing on the product itself is observed, so the
 * views change only after setProduct or invalidateAll is called.
 */
package app.grouppurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.R;

import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductItemBinding2 extends GroupPurchaseProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for the 7 views this layout binds and returns them in an
        // array whose slots the other constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dalsabex.base.ui.textview.DeleteLineTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each view's tag drops the binding marker it was inflated with; setRootTag links
        // the root back to this binding and invalidateAll schedules the first pass.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountPriceText.setTag(null);
        this.salesText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setProduct that arrives during the
        // pass sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrlKey = null;
        java.lang.String valueString = null;
        java.lang.String stepPriceString = null;
        java.lang.String originalPriceString = null;
        java.lang.String saleString = null;
        java.lang.String modelString = null;
        com.hikvision.grouppurchase.bean.GroupPurchaseProductVo product = mProduct;

        // Mask 0x3 covers bit 0x1 from setProduct and bit 0x2 from invalidateAll, so either one
        // triggers a full refresh; with a null product every string stays null and the views get
        // null text and a null image key.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.formatPrice
                    originalPriceString = product.getFormatPrice();
                    // read product.formatStepOrReceiptsPrice
                    stepPriceString = product.getFormatStepOrReceiptsPrice();
                    // read product.productName
                    valueString = product.getProductName();
                    // read product.formatQuantity
                    saleString = product.getFormatQuantity();
                    // read product.productPic
                    imageUrlKey = product.getProductPic();
                    // read product.productModel
                    modelString = product.getProductModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            GroupPurchaseBindingAdapter.loadImage(this.image, imageUrlKey, getDrawableFromResource(this.image, R.drawable.product_placeholder_148x148));
            TextViewBindingAdapter.setText(this.nameText, stepPriceString);
            TextViewBindingAdapter.setText(this.originalPriceText, originalPriceString);
            TextViewBindingAdapter.setText(this.discountPriceText, saleString);
            TextViewBindingAdapter.setText(this.salesText, modelString);
            TextViewBindingAdapter.setText(this.priceText, valueString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; because the mask tests both bits together,
                // any pending state still yields one full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.product is accepted; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            if (BR.product == variableId) {
                setProduct((com.hikvision.grouppurchase.bean.GroupPurchaseProductVo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, as the local field count
        // passed up is 0.
        return false;
    }

    /**
     * The bit is set before requestRebind so the scheduled executeBindings sees the change.
     */
    public void setProduct(@Nullable com.hikvision.grouppurchase.bean.GroupPurchaseProductVo Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

}
