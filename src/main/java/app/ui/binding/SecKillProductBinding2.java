/*
 * Fills one product row from a product bean: picture, old and current price, a quantity line, a
 * cash-rate label, the name and a subtitle. setProduct() stores the bean in the base class's
 * product field, raises bit 0x1 and schedules a rebind. executeBindings() swaps out the flags,
 * reads every bean value once, and writes seven of the views in one block when mask 0x3 matches;
 * the divider is never written. The bean is not observed, so changes inside it appear only after
 * setProduct() or invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.SecKillDetailBean;

import app.support.nav.ImageBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SecKillProductBinding2 extends SecKillProductBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DeleteLineTextView priceOldText;

    /**
     * -1 until the constructor's invalidateAll() narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public SecKillProductBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    public SecKillProductBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slots map to base fields as follows: 1 image, 7 quantity, 4 cash rate, 5 current price,
        // 3 name, 2 subtitle and 8 divider. Slot 6, the old price view, stays in this class.
        super(component, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[8]
                );
        // Every tagged view has its binding tag cleared; the divider, placed by id, is left as it
        // is.
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceOldText = (DeleteLineTextView) bindings[6];
        this.priceOldText.setTag(null);
        this.numText.setTag(null);
        this.cashRateText.setTag(null);
        this.priceNowText.setTag(null);
        this.productNameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind bit and 0x1 the product-changed bit; executeBindings() runs its work when either
            // is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the product's variable id; the same id is reported by setProduct().
        if (34 == variableId) {
            setProduct((SecKillDetailBean.DataBean.ProductsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable SecKillDetailBean.DataBean.ProductsBean Product) {
        // The bean is not registered for observation, so onFieldChange() never receives it.
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 34 changed before the rebind is queued.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Swapping under the lock lets a setProduct() made during the writes queue a fresh
            // pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean productShowPayLabel = false;
        java.lang.String productNumText = null;
        java.lang.String productPriceOld = null;
        int productNum = 0;
        boolean productShowMainAndSubTitle = false;
        android.content.res.Resources numTextResources = null;
        int productShowPayLabelViewVISIBLEViewGONE = 0;
        java.lang.String productPriceNow = null;
        int productShowMainAndSubTitleViewGONEViewVISIBLE = 0;
        java.lang.String productPicUrl = null;
        java.lang.String productItemCashRateString = null;
        SecKillDetailBean.DataBean.ProductsBean product = this.product;
        java.lang.String productProductName = null;
        java.lang.String productMainAndSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every read keeps its default: strings stay null, the
                // quantity stays 0 and both flags stay false, so the cash-rate label is GONE and
                // the subtitle is VISIBLE.
                if (product != null) {
                    // read product.picUrl
                    productPicUrl = product.getPicUrl();
                    // read product.mainAndSubTitle
                    productMainAndSubTitle = product.getMainAndSubTitle();
                    // read product.num
                    productNum = product.getNum();
                    // read product.showPayLabel
                    productShowPayLabel = product.showPayLabel();
                    // read product.priceNow
                    productPriceNow = product.getPriceNow();
                    // read product.showMainAndSubTitle
                    productShowMainAndSubTitle = product.showMainAndSubTitle();
                    // read product.productName
                    productProductName = product.getProductName();
                    // read product.priceOld
                    productPriceOld = product.getPriceOld();
                    // read product.itemCashRateString
                    productItemCashRateString = product.getItemCashRateString();
                }
                // Bits 0x4 to 0x20 record the branch chosen for each flag, in the local copy only;
                // the stored flags never hold them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(productShowPayLabel) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(productShowMainAndSubTitle) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // Example: a quantity of 2 gives the quantity label followed by "2"; the other
                    // strings are copied straight from the bean.
                    numTextResources = numText.getResources();
                // label followed by product.num
                productNumText = numTextResources.getString(R.string.label_quantity) + productNum;

                    // read product.showPayLabel ? View.VISIBLE : View.GONE
                    productShowPayLabelViewVISIBLEViewGONE = ((productShowPayLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read product.showMainAndSubTitle ? View.GONE : View.VISIBLE
                    productShowMainAndSubTitleViewGONEViewVISIBLE = ((productShowMainAndSubTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All seven views are rewritten on each pass; there is no per-field mask.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.productImage, productPicUrl);
            TextViewBindingAdapter.setText(this.priceOldText, productPriceOld);
            TextViewBindingAdapter.setText(this.numText, productNumText);
            TextViewBindingAdapter.setText(this.cashRateText, productItemCashRateString);
            // When showPayLabel is true the label is VISIBLE and when it is false it is GONE, so
            // the cash-rate text is set even while hidden.
            this.cashRateText.setVisibility(productShowPayLabelViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.priceNowText, productPriceNow);
            TextViewBindingAdapter.setText(this.productNameText, productProductName);
            TextViewBindingAdapter.setText(this.subtitleText, productMainAndSubTitle);
            // The subtitle uses the inverse rule: showMainAndSubTitle true hides it with GONE, and
            // false shows it.
            this.subtitleText.setVisibility(productShowMainAndSubTitleViewGONEViewVISIBLE);
        }
    }
}
