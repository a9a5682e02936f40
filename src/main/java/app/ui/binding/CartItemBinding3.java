/*
 * Concrete binding for a cart item row that copies text and visibility from a ProductCartItem into
 * the row's views. The constructor finds the views with mapBindings, hands them to
 * CartItemBaseBinding2 and calls invalidateAll; setItem or setVariable then marks the item dirty
 * and asks for a rebind. executeBindings later snapshots and clears the dirty bits under the
 * instance lock and pushes fresh values only when bit 0x1 or 0x2 is set, so mDirtyFlags is the
 * state these calls share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.widget.AmountAddSubtractView;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.aop.R;
import com.hikvision.security.support.mall.bean.CartProductBean;

import cart.item.ProductCartItem;

public class CartItemBinding3 extends CartItemBaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 10 of the bindings array are the views found by id; slots 0 to 5 are the root and
     * the five text views that receive values, giving the 11 slots requested from mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selectAll, 6);
        sViewsWithIds.put(R.id.itemCb, 7);
        sViewsWithIds.put(R.id.productIv, 8);
        sViewsWithIds.put(R.id.infoLayout, 9);
        sViewsWithIds.put(R.id.quantityOps, 10);
    }
    // state
    public long mDirtyFlags = -1L;


    public CartItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CartItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AmountAddSubtractView) bindings[10]
                , (FrameLayout) bindings[6]
                , (HikCheckBox) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (RoundImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the binding tags on the root and the five text views once they have been found;
        // the id-mapped views in slots 6 to 10 are left as they are.
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.skuText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x2 so the first
        // rebind fills the views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {

        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id leaves the item unchanged and returns
        // false, and for id 16 a value that is not a ProductCartItem fails on the cast.
        if (16 == variableId) {
            setItem((ProductCartItem) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ProductCartItem Item) {
        this.item = Item;
        // The bit is ORed in under the lock so it is not lost if executeBindings is swapping the
        // flags out at the same time.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setItem that arrives while views are being
            // updated sets a fresh bit, and its own requestRebind schedules another pass.
            mDirtyFlags = 0;
        }
        ProductCartItem item = this.item;
        int itemHasCountVisibleViewInvisible = 0;
        int productBeanNameVisibleViewGone = 0;
        int colorTextSkuVisibleViewGone = 0;
        java.lang.String productBeanProductName = null;
        java.lang.String itemPriceText = null;
        java.lang.String itemDiscountText = null;
        java.lang.String itemTitle = null;
        java.lang.String productBeanName = null;
        boolean itemHasCount = false;
        CartProductBean itemProduct = null;

        // 0x3 covers both the item-changed bit and the full-invalidate bit; with a null item every
        // text stays null and hasProductName counts as false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.priceText
                itemPriceText = item.getPriceText();
                // read item.product
                itemProduct = item.getProductBean();
                // read item.title
                itemTitle = item.getTitle();
                // read item.hasProductName()
                itemHasCount = item.hasProductName();
                // read item.discountText
                itemDiscountText = item.getDiscountText();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemHasCount) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            if (itemProduct != null) {
                // read product.skuName
                productBeanName = itemProduct.getSkuName();
                // read product.productName
                productBeanProductName = itemProduct.getProductName();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if ((itemDiscountText) == null) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if ((productBeanName) == null) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read item.hasProductName() ? View.VISIBLE : View.INVISIBLE;
            itemHasCountVisibleViewInvisible = itemHasCount ? View.VISIBLE : View.INVISIBLE;
            // read (item.discountText) == (null) ? View.GONE : View.VISIBLE
            colorTextSkuVisibleViewGone = (itemDiscountText) == (null) ? View.GONE : View.VISIBLE;
            // read (product.skuName) != (null) ? View.VISIBLE : View.GONE
            productBeanNameVisibleViewGone = (productBeanName) != (null) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are crossed over relative to the view names: nameText shows the product name,
            // skuText the price text, priceText the discount text, quantityText the SKU name and
            // totalText the title.
            TextViewBindingAdapter.setText(this.nameText, productBeanProductName);
            // INVISIBLE keeps nameText's space in the layout, while priceText and quantityText use
            // GONE and drop out of it; a null item therefore leaves nameText INVISIBLE and the
            // other two GONE.
            this.nameText.setVisibility(itemHasCountVisibleViewInvisible);
            TextViewBindingAdapter.setText(this.skuText, itemPriceText);
            TextViewBindingAdapter.setText(this.priceText, itemDiscountText);
            this.priceText.setVisibility(colorTextSkuVisibleViewGone);
            TextViewBindingAdapter.setText(this.quantityText, productBeanName);
            this.quantityText.setVisibility(productBeanNameVisibleViewGone);
            TextViewBindingAdapter.setText(this.totalText, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setItem or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so this returns false for
        // every call.
        return false;
    }
}
