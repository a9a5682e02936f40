/*
 * Binds one product tile to a HikPlBean. setItem or setVariable stores the bean in the inherited
 * item field, sets the dirty bit and requests a rebind. executeBindings then loads the picture URL
 * through ImageBindings.loadImage and fills the subtitle, price and cash-rate texts. The price is
 * shown as the price_symbol string resource followed by the bean's price, and the cash-rate text
 * is visible only for a positive discount rate. All five views come from layout tags, so
 * sViewsWithIds is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.support.nav.ImageBindings;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.MallProductBean;

public class HikPlItemBinding extends HikPlItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final ImageView mPicImage;
    @NonNull
    public final TextView mSubTitleText;
    @NonNull
    public final TextView mPriceText;
    @NonNull
    public final TextView mCashRateText;

    public HikPlItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indices 0 to 4, one for each view that the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HikPlItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.mRootLayout.setTag(null);
        this.mPicImage = (ImageView) bindings[1];
        this.mPicImage.setTag(null);
        this.mSubTitleText = (TextView) bindings[2];
        this.mSubTitleText.setTag(null);
        this.mPriceText = (TextView) bindings[3];
        this.mPriceText.setTag(null);
        this.mCashRateText = (TextView) bindings[4];
        this.mCashRateText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a tile with no item shows empty texts and a hidden
        // cash-rate view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. Together with the item bit 0x1 it forms the mask 0x3
            // that executeBindings tests.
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
        // Only id 64 is accepted, the same id that setItem notifies. Any other id returns false.
        if (64 == variableId) {
            setItem((MallProductBean.DataBean.HikPlBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MallProductBean.DataBean.HikPlBean Item) {
        // Writes the field inherited from HikPlItemBindingBase, then marks bit 0x1 so that the
        // next executeBindings reads the new bean.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a concurrent setItem re-marks its bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemCashRateString = null;
        boolean itemCashPaymentDiscountsRateFloat0F = false;
        int itemCashPaymentDiscountsRateFloat0FVISIBLEViewINVISIBLE = 0;
        java.lang.String staffTextStringBuilderItemPrice = null;
        java.lang.String itemPicUrl = null;
        java.lang.String itemSubTitle = null;
        // Stays 0 when item is null. That makes the rate test false and hides the cash-rate text.
        float itemCashPaymentDiscountsRate = 0;
        MallProductBean.DataBean.HikPlBean item = this.item;
        java.lang.String itemPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the URL, subtitle, rate text and price stay null.
                if (item != null) {
                    // read item.itemCashRateString
                    itemItemCashRateString = item.getItemCashRateString();
                    // read item.picUrl
                    itemPicUrl = item.getPicUrl();
                    // read item.cashPaymentDiscountsRate
                    itemCashPaymentDiscountsRate = item.getCashPaymentDiscountsRate();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }


                // read (item.cashPaymentDiscountsRate) > (0.0f)
                itemCashPaymentDiscountsRateFloat0F = (itemCashPaymentDiscountsRate) > (0.0f);


                // read (mPriceText.getResources().getString(R.string.price_symbol)) + (item.price)
                staffTextStringBuilderItemPrice = (mPriceText.getResources().getString(R.string.price_symbol)) + (itemPrice);
            // Marks the chosen visibility branch in the local copy only; mDirtyFlags is not
            // changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCashPaymentDiscountsRateFloat0F) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.cashPaymentDiscountsRate > 0.0f ? View.VISIBLE : View.INVISIBLE
                itemCashPaymentDiscountsRateFloat0FVISIBLEViewINVISIBLE = ((itemCashPaymentDiscountsRateFloat0F) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Picture loading goes through ImageBindings.loadImage, which may receive a null URL
            // when no item is set.
            ImageBindings.loadImage(this.mPicImage, itemPicUrl);
            TextViewBindingAdapter.setText(this.mSubTitleText, itemSubTitle);
            TextViewBindingAdapter.setText(this.mPriceText, staffTextStringBuilderItemPrice);
            TextViewBindingAdapter.setText(this.mCashRateText, itemItemCashRateString);
            // The visibility is applied together with the rate text, under the same 0x3 mask.
            this.mCashRateText.setVisibility(itemCashPaymentDiscountsRateFloat0FVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.cashPaymentDiscountsRate > 0.0f ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): item.cashPaymentDiscountsRate > 0.0f ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
