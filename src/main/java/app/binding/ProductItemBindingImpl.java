/*
 * Binds one OrderProductBean to the product item row. setProduct or invalidateAll marks the
 * binding dirty and asks for a rebind, and executeBindings later reads the bean once and writes
 * texts, an image and visibilities onto the views. mDirtyFlags is the shared state, and every
 * access to it is synchronized on this instance. The constructor ends with invalidateAll, so the
 * first pass writes every view even before a product is set.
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

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.b2b.R;
import com.hikvision.b2b.order.bean.OrderProductBean;

import app.databinding.BindingAdapters;
import app.databinding.BindingVariables;

public class ProductItemBindingImpl extends ProductItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: product changed, bit 1: set by invalidateAll
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView quantityLabel;

    /**
     * Collects the ten tagged views of the layout into an array indexed by binding position; there
     * are no included layouts and no id-only views, so both lookup tables are null.
     */
    public ProductItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public ProductItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array positions are 0 root, 1 image, 2 priceLabel, 3 discount price, 4 original price, 5
        // subtitle, 6 item name, 7 quantity, 8 discount rate and 9 quantityLabel. The 0 tells the
        // parent that no observable fields are tracked.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (DeleteLineTextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Each mapped view has its tag cleared once it has been found, so the mapping tag does not
        // stay on the view.
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel = (TextView) bindings[2];
        this.priceLabel.setTag(null);
        this.quantityLabel = (TextView) bindings[9];
        this.quantityLabel.setTag(null);
        this.discountRate.setTag(null);
        this.discountPrice.setTag(null);
        this.quantity.setTag(null);
        this.originalPrice.setTag(null);
        this.itemName.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.product == variableId) {
            setProduct((OrderProductBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable OrderProductBean Product) {
        // The field is stored before the dirty bit is raised, so the pass that requestRebind
        // schedules sees the new bean. Notifying the product property lets its observers react.
        this.product = Product;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // The dirty bits are taken and cleared under the lock, so a setProduct arriving during the
        // pass sets bit 0 again and triggers another pass rather than being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderProductBean product = this.product;
        String mainAndSubTitle = null;
        String itemPicUrl = null;
        long dirtyProduct = j & 3;
        String discountPrice;
        String itemCashRateString;
        String quantityText;
        int originalPriceVisibility;
        int cancelVisibility;
        int discountRateVisibility;
        int cashRateVisibility;
        int subTitleVisibility;
        String itemName;
        String price;
        String discountRateText;
        if (dirtyProduct != 0) {
            int itemQuantity;
            float itemCashRate;
            boolean showPrice;
            boolean productIsCancel;
            boolean showDiscountRate;
            // With a null product every text is null and every flag is false. This hides the
            // original price, the price label, the discount rate and quantityLabel, while the
            // quantity still reads the b2b_x string followed by 0.
            if (product != null) {
                itemQuantity = product.getItemQuantity();
                price = product.getPrice();
                itemCashRate = product.getItemCashRate();
                discountPrice = product.getDiscountPrice();
                itemCashRateString = product.getItemCashRateString();
                showPrice = product.showPrice();
                discountRateText = product.formatDiscountRate();
                productIsCancel = product.productIsCancel();
                showDiscountRate = product.showDiscountRate();
                mainAndSubTitle = product.getMainAndSubTitle();
                itemName = product.getItemName();
                itemPicUrl = product.getItemPicUrl();
            } else {
                price = null;
                discountPrice = null;
                itemCashRateString = null;
                discountRateText = null;
                itemName = null;
                itemQuantity = 0;
                itemCashRate = 0.0f;
                showPrice = false;
                productIsCancel = false;
                showDiscountRate = false;
            }
            if (dirtyProduct != 0) {
                j = showPrice ? j | 32 : j | 16;
            }
            if ((3 & j) != 0) {
                j = productIsCancel ? j | 8 : j | 4;
            }
            if ((3 & j) != 0) {
                j = showDiscountRate ? j | 2048 : j | 1024;
            }
            // Example: an item quantity of 3 gives the b2b_x string resource followed by "3".
            quantityText = this.quantity.getResources().getString(R.string.b2b_x) + itemQuantity;
            boolean hasCashRate = itemCashRate > 0.0f;
            originalPriceVisibility = showPrice ? View.VISIBLE : View.GONE;
            cancelVisibility = productIsCancel ? View.VISIBLE : View.GONE;
            discountRateVisibility = showDiscountRate ? View.VISIBLE : View.GONE;
            if ((3 & j) != 0) {
                j = hasCashRate ? j | 128 : j | 64;
            }
            boolean titleEmpty;
            // A null title counts as not empty, so the subtitle stays visible with no text; only
            // an empty string hides it.
            if (mainAndSubTitle != null) {
                titleEmpty = mainAndSubTitle.isEmpty();
            } else {
                titleEmpty = false;
            }
            if ((3 & j) != 0) {
                j = titleEmpty ? j | 512 : j | 256;
            }
            cashRateVisibility = hasCashRate ? View.VISIBLE : View.GONE;
            subTitleVisibility = !titleEmpty ? View.VISIBLE : View.GONE;
        } else {
            discountRateText = null;
            quantityText = null;
            price = null;
            itemName = null;
            discountPrice = null;
            itemCashRateString = null;
            originalPriceVisibility = 0;
            cancelVisibility = 0;
            cashRateVisibility = 0;
            discountRateVisibility = 0;
            subTitleVisibility = 0;
        }
        if ((3 & j) != 0) {
            // Passes the picture URL, which is null when there is no product, to loadImage
            // together with the 148x148 placeholder drawable.
            BindingAdapters.loadImage(this.productImage, itemPicUrl, getDrawableFromResource(this.productImage, R.drawable.product_placeholder_148x148));
            // The price label follows the cancel flag. quantityLabel shows the cash-rate string
            // and is visible only for a rate above 0, while the quantity count goes to the
            // quantity view.
            this.priceLabel.setVisibility(cancelVisibility);
            TextViewBindingAdapter.setText(this.quantityLabel, itemCashRateString);
            this.quantityLabel.setVisibility(cashRateVisibility);
            this.discountRate.setVisibility(discountRateVisibility);
            TextViewBindingAdapter.setText(this.discountRate, discountRateText);
            TextViewBindingAdapter.setText(this.discountPrice, discountPrice);
            TextViewBindingAdapter.setText(this.quantity, quantityText);
            this.originalPrice.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.originalPrice, price);
            TextViewBindingAdapter.setText(this.itemName, itemName);
            TextViewBindingAdapter.setText(this.subTitle, mainAndSubTitle);
            this.subTitle.setVisibility(subTitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
