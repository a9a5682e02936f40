/*
 * Shows a product detail on the product page: the item title, the item price prefixed with the
 * price_symbol string in two text views, and a cash-rate text that is visible only when the cash
 * payment discount rate is above zero. setProductDetail and invalidateAll raise bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * updates the views when bit 1 or 2 is set. Most views are handed to the parent binding, while the
 * root layout and the cash-rate text stay in this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalsabex.base.ui.webview.SupportWebView;
import com.hikvision.product.widget.productGallery.ProductGalleryWidget;
import com.hikvision.security.support.b2b.bean.ProductDetail;
import com.hikvision.security.support.R;

/**
 * Product detail associated binding.
 *
 */
public class ActivityProductDetailBinding extends ProductInfoBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Pairs each listed view id with its slot in the 25-entry array built by mapBindings. Slots 0
     * to 4 are not listed; they hold the root and the four text views whose tags the constructor
     * clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBar, 5);
        viewIdMap.put(R.id.collapsingToolbar, 6);
        viewIdMap.put(R.id.productGallery, 7);
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(com.hikvision.aop.R.id.back, 9);
        viewIdMap.put(com.hikvision.aop.R.id.tv_title, 10);
        viewIdMap.put(com.hikvision.aop.R.id.img_back, 11);
        viewIdMap.put(R.id.favoriteImage, 12);
        viewIdMap.put(R.id.cartImage, 13);
        viewIdMap.put(R.id.shareImage, 14);
        viewIdMap.put(R.id.headerLayout, 15);
        viewIdMap.put(R.id.relatedRecyclerView, 16);
        viewIdMap.put(R.id.descWebView, 17);
        viewIdMap.put(com.hikvision.aop.R.id.recyclerView, 18);
        viewIdMap.put(com.hikvision.aop.R.id.view, 19);
        viewIdMap.put(R.id.actionLayout, 20);
        viewIdMap.put(R.id.detailTitle, 21);
        viewIdMap.put(R.id.leftLayout, 22);
        viewIdMap.put(R.id.purchaseButton, 23);
        viewIdMap.put(com.hikvision.aop.R.id.loading, 24);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView cashRateText;
    /**
     * Bit 1 marks a replaced product and bit 2 a full invalidation. The all-ones start value is
     * overwritten with 2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ActivityProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 25, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = false;
        // Only id 77 is handled, and its value is cast to ProductDetail, so passing another type
        // for that id throws ClassCastException. Other ids return false.
        if (77 == variableId) {
            setProductDetail((ProductDetail) variable);
            result = true;
        }

        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String promotionPrice = null;
        int cashVisibility;
        boolean showPromotion = false;
        String specPrice = null;
        String itemPrice = null;
        String itemTitle = null;

        // Copying and zeroing the flags under the lock means a change that lands while the views
        // are being set raises new bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ProductDetail productDetail = this.mProduct;
        ProductDetail.ItemBean itemBean = null;

        if ((3L & dirtyFlags) != 0L) {
            if (productDetail != null) {
                itemBean = productDetail.getItem();
            }
            if (itemBean != null) {
                promotionPrice = itemBean.getItemCashRateString();
                itemTitle = itemBean.getTitle();
                // A rate of 0.05 gives true and later VISIBLE; a rate of 0 gives false.
                showPromotion = itemBean.getCashPaymentDiscountsRate() > 0f;
                itemPrice = itemBean.getPrice();
            }

            // Uses the raw price before the next line overwrites itemPrice, so nameText and
            // priceText get the same symbol-plus-price string. Swapping these two lines would put
            // the symbol in front twice for nameText.
            specPrice = this.nameText.getResources().getString(com.hikvision.aop.R.string.price_symbol)
                    + itemPrice;
            itemPrice = this.priceText.getResources().getString(com.hikvision.aop.R.string.price_symbol)
                    + itemPrice;
            if ((dirtyFlags & 3L) != 0L) {
                if (showPromotion) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // INVISIBLE rather than GONE keeps the cash-rate text's space in the layout.
            cashVisibility = showPromotion ? View.VISIBLE : View.INVISIBLE;
        } else {
            cashVisibility = 0;
        }

        if ((3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.cashRateText, promotionPrice);
            this.cashRateText.setVisibility(cashVisibility);
            TextViewBindingAdapter.setText(this.priceText, itemPrice);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.nameText, specPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending bit 1. Bit 2 alone still recomputes
            // everything, because executeBindings tests mask 3.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    public ActivityProductDetailBinding(final DataBindingComponent bindingComponent, final View root,
                                        final Object[] bindings) {
        // Array indices must match both viewIdMap and the parent constructor's parameter order, so
        // adding a view means changing all three. The local field count is 0 because nothing
        // observable is registered.
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[5],
                (ImageView) bindings[9],
                (Button) bindings[23],
                (ImageView) bindings[14],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (CollapsingToolbarLayout) bindings[6],
                (ImageView) bindings[11],
                (LinearLayout) bindings[20],
                (View) bindings[24],
                (ProductGalleryWidget) bindings[7],
                (RecyclerView) bindings[18],
                (RelativeLayout) bindings[15],
                (RecyclerView) bindings[16],
                (Toolbar) bindings[8],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[21],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (View) bindings[19],
                (SupportWebView) bindings[17]);
        // The root and the cash-rate text are kept in this class. Their tags, and those of three
        // inherited text views, are cleared before setRootTag and the first invalidateAll.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cashRateText = (TextView) bindings[2];
        this.cashRateText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setProductDetail(@Nullable final ProductDetail productDetail) {
        // The product is stored in the parent's mProduct, which executeBindings reads. Bit 1 is
        // raised before the rebind request so the scheduled pass sees it.
        this.mProduct = productDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}
