/*
 * Binds a product to the image view of a list item. The only mapped view is the root image at slot
 * 0. setProduct stores the product, sets bit 0x1 and requests a rebind. executeBindings loads the
 * product picture into the image, with a placeholder drawable, whenever the product bit or the
 * full-invalidation bit is dirty.
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo;

public class ProductItemBinding extends AbstractProductItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ProductItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root image view is the whole layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the tag that marked the image view during mapping.
        this.productImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which executeBindings treats like a product change through mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.product is accepted; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((GroupPurchaseProductVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null product is allowed; the next pass then loads a null picture, leaving the placeholder
     * to the adapter.
     */
    public void setProduct(@Nullable GroupPurchaseProductVo Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: after setProduct(p) the copied bits are 0x1, and 0x1 & 0x3 is non-zero, so
     * p.getProductPic() is read and passed to loadImage. With no bits set, both blocks are
     * skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hikvision.grouppurchase.bean.GroupPurchaseProductVo product = mProduct;
        java.lang.String productProductPic = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                // read product.productPic
                productProductPic = product.getProductPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is resolved from the image view's resources on each pass
            // and passed along with the address.
            GroupPurchaseBindingAdapter.loadImage(this.productImage, productProductPic, ViewDataBinding.getDrawableFromResource(this.productImage, R.drawable.product_placeholder_148x148));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
