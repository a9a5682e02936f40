/*
 * Binds one cart product row to a ProductCartItem. setCartProductItem or setVariable stores the
 * item, sets the item dirty bit and requests a rebind. executeBindings then copies the item's
 * title, price text and product name into the name, price and tag views. The tag view is shown
 * only when the item reports a product name; otherwise it is made invisible and still keeps its
 * space. The dirty bits are read and cleared under the object's lock before any view is touched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cart.item.ProductCartItem;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.hikvision.security.support.mall.bean.CartProductBean;
import com.hikvision.security.support.R;

public class CartProductItemBinding extends SelectableItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are found by id, and each id maps to its slot in the
     * 8-entry array that mapBindings fills. Slots 4 to 7 are filled here; slots 0 to 3 come from
     * tagged views, which the second constructor reads as the root, name, tag and price views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selectAll, 4);
        sViewsWithIds.put(R.id.itemCb, 5);
        sViewsWithIds.put(R.id.cartCardView, 6);
        sViewsWithIds.put(R.id.ivImage, 7);
    }

    public CartProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, so it must exceed every index the second constructor reads, which
        // go up to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CartProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (HikCheckBox) bindings[5], (ConstraintLayout) bindings[0], (CardView) bindings[6],
                (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the tags that mapBindings used to find these four views.
        this.contentLayout.setTag(null);
        this.tagView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With no item set yet, this clears the texts and hides the tag
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so either this
            // bit or the item bit 0x1 refreshes all four view values.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Any other id returns false, which tells the caller that
        // this binding ignored the value.
        if (16 == variableId) {
            setCartProductItem((ProductCartItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item bit before notifying with the same id 16 and requesting a rebind, so the
     * scheduled executeBindings sees the new item.
     */
    public void setCartProductItem(@Nullable ProductCartItem CartProductItem) {
        this.item = CartProductItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered here and there is no field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under one lock. A setter that runs after this point
            // sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartProductItemPriceText = null;
        String cartProductItemProductProductName = null;
        String cartProductItemTitle = null;
        boolean cartProductItemHasProductName = false;
        int cartProductItemHasProductNameViewVISIBLEViewINVISIBLE = 0;
        CartProductBean cartProductItemProduct = null;
        ProductCartItem cartProductItem = item;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null or false: all three texts are cleared
                // and the tag view becomes invisible.
                if (cartProductItem != null) {
                    // read cartProductItem.priceText
                    cartProductItemPriceText = cartProductItem.getPriceText();
                    // read cartProductItem.product
                    cartProductItemProduct = cartProductItem.getProductBean();
                    // read cartProductItem.title
                    cartProductItemTitle = cartProductItem.getTitle();
                    // read cartProductItem.hasProductName
                    cartProductItemHasProductName = cartProductItem.hasProductName();
                }
            // Records in the local copy only which visibility outcome applies; mDirtyFlags is not
            // changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(cartProductItemHasProductName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The product bean can be null even when the item is not, and then the tag text is
                // null.
                if (cartProductItemProduct != null) {
                    // read cartProductItem.product.productName
                    cartProductItemProductProductName = cartProductItemProduct.getProductName();
                }
                // read cartProductItem.hasProductName ? View.VISIBLE : View.INVISIBLE
                cartProductItemHasProductNameViewVISIBLEViewINVISIBLE = ((cartProductItemHasProductName) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // All four view updates share the single 0x3 mask, so they are always applied together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tagView, cartProductItemProductProductName);
            this.tagView.setVisibility(cartProductItemHasProductNameViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.priceView, cartProductItemPriceText);
            TextViewBindingAdapter.setText(this.nameView, cartProductItemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartProductItem
        flag 1 (0x2L): null
        flag 2 (0x4L): cartProductItem.hasProductName ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): cartProductItem.hasProductName ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
