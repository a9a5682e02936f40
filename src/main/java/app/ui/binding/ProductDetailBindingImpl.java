/*
 * Binds a ProductDetail's item to the name text and to two price texts, which both show the same
 * symbol-plus-price string. setProduct stores the product and sets bit 0, and invalidateAll sets
 * bit 1. executeBindings takes and clears the flags and rewrites the three texts whenever either
 * bit is set. The product is not registered as an observable, so edits made inside it appear only
 * after setProduct is called again.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ProductDetail;
import com.hikvision.security.support.R;

public class ProductDetailBindingImpl extends ProductDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 4 through 21 are located by view id, some of the ids coming from another module's R
     * class. Indices 0 to 3 come from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.productGallery, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(com.hikvision.aop.R.id.back, 8);
        sViewsWithIds.put(com.hikvision.aop.R.id.tv_title, 9);
        sViewsWithIds.put(com.hikvision.aop.R.id.img_back, 10);
        sViewsWithIds.put(R.id.favoriteIcon, 11);
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.relatedRecyclerView, 13);
        sViewsWithIds.put(R.id.descWebView, 14);
        sViewsWithIds.put(R.id.webView, 15);
        sViewsWithIds.put(com.hikvision.aop.R.id.view, 16);
        sViewsWithIds.put(R.id.actionLayout, 17);
        sViewsWithIds.put(R.id.detailTitle, 18);
        sViewsWithIds.put(R.id.contentFrame, 19);
        sViewsWithIds.put(R.id.purchaseButton, 20);
        sViewsWithIds.put(com.hikvision.aop.R.id.loading, 21);
    }
    /**
     * The CoordinatorLayout in slot 0, kept in a field so its binding tag can be cleared below.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots cover indices 0 through 21, the highest index used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[21]
            , (com.hikvision.product.widget.productGallery.ProductGalleryWidget) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (com.dalsabex.base.ui.webview.SupportWebView) bindings[15]
            , (com.dalsabex.base.ui.webview.SupportWebView) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only slots 0 to 3 carried binding tags, so only those four views have their tags cleared
        // here.
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.originalPriceText.setTag(null);
        setRootTag(root);
        // The first bind runs with a null product, so the price texts start empty.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 77 is the only one accepted. Other ids return false and leave the product
        // unchanged.
        if (77 == variableId) {
            setProduct((ProductDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetail Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Either this bit or bit 1 satisfies the 0x3 mask, so any new product, null included,
            // rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no property change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a setProduct call made during
            // this pass schedule a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productItemTitle = null;
        java.lang.String originalPriceTextResourcesGetStringPriceSymbolProductItemPrice = null;
        java.lang.String priceTextResourcesGetStringPriceSymbolProductItemPrice = null;
        com.hikvision.security.support.b2b.bean.ProductDetail.ItemBean productItem = null;
        java.lang.String productItemPrice = null;
        ProductDetail product = mProduct;

        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.item
                    productItem = product.getItem();
                }

                // A null item leaves the title null as well, so the name text empties together
                // with the prices.
                if (productItem != null) {
                    // read product.item.title
                    productItemTitle = productItem.getTitle();
                    // read product.item.price
                    productItemPrice = productItem.getPrice();
                }

                // A null price leaves both price texts empty when the product or its item is
                // missing.
                if (productItemPrice != null) {
                    // For example, with symbol string S and price "99.00", both texts become S
                    // followed by 99.00. The price is already a string and is appended as it is,
                    // with no formatting.
                    originalPriceTextResourcesGetStringPriceSymbolProductItemPrice = originalPriceText.getResources().getString(com.hikvision.aop.R.string.price_symbol) + productItemPrice;
                    priceTextResourcesGetStringPriceSymbolProductItemPrice = priceText.getResources().getString(com.hikvision.aop.R.string.price_symbol) + productItemPrice;
                }
        }
        // This repeats the test above, so the texts are written only in passes where their values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringPriceSymbolProductItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, originalPriceTextResourcesGetStringPriceSymbolProductItemPrice);
        }
    }
    // bit 0: product changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
