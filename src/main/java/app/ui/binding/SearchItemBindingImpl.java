/*
 * Binds one search-result row: picture, title, a cash-rate price text, and a tag whose text, color
 * and background come from the item. It also sets the visibility of the price, the tag and a
 * container. Because the item is registered as an observable, a change to its field 89 sets bit 1
 * and only re-evaluates the container's visibility; setItem sets bit 0 and invalidateAll sets bit
 * 2. executeBindings snapshots and clears the flags, derives each visibility from the item, and
 * writes only the views whose inputs the set bits cover.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SearchProductBean;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.bean.ViewRes;
import app.support.nav.ImageBindings;
import com.hikvision.security.support.R;

public class SearchItemBindingImpl extends SearchItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 are located by id and slots 0 to 5 by binding tag, within the eight slots
     * mapBindings allocates.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.titleView, 7);
    }
    /**
     * These five views exist only in this class. executeBindings writes titleText and priceText
     * here, not the base class's titleView and priceView.
     */
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView tagText;

    public SearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is kept for the item that setItem registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dalsabex.base.ui.widget.MoneyTextView) bindings[6]
            );
        this.container.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[4];
        this.tagText.setTag(null);
        // Here root is the constructor parameter, not the RelativeLayout field with the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (40 == variableId) {
            setItem((SearchProductBean.DataBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SearchProductBean.DataBean.RowsBean Item) {
        // Moves the property listener in slot 0 onto the new item, which routes the item's later
        // changes through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((SearchProductBean.DataBean.RowsBean) object, fieldId);
        }
        return false;
    }
    public final boolean onItemFieldChanged(SearchProductBean.DataBean.RowsBean Item, int fieldId) {
        // Field 0 is handled as a replaced item and sets bit 0, which reloads every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // Field 89 sets only bit 1, which the 0x5 mask excludes, so only the container's
            // visibility is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemCashRateString = null;
        java.lang.String itemItemText = null;
        java.lang.String itemItemTitle = null;
        java.lang.String itemItemPicUrl = null;
        int itemItemTextColor = 0;
        int itemItemBg = 0;
        int priceVisibility = 0;
        int tagVisibility = 0;
        int containerVisibility = 0;
        SearchProductBean.DataBean.RowsBean item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a change to field 89 alone gives dirtyFlags 0x2. Since 0x2 & 0x5 is 0,
            // this block and the view writes under 0x5 are skipped, while 0x2 & 0x7 passes and
            // only the container is updated.
            if ((dirtyFlags & 0x5L) != 0) {
                float itemItemCashPaymentDiscountsRate = 0f;
                int itemItemSaleTag = 0;

                // With a null item every value keeps its default: rate 0, sale tag 0, text color
                // and background 0, and strings null.
                if (item != null) {
                    // read item.cashPaymentDiscountsRate
                    itemItemCashPaymentDiscountsRate = item.getCashPaymentDiscountsRate();
                    // read item.saleTag
                    itemItemSaleTag = item.getSaleTag();
                    // read item.textColor
                    itemItemTextColor = item.getTextColor();
                    // read item.itemCashRateString
                    itemItemCashRateString = item.getItemCashRateString();
                    // read item.text
                    itemItemText = item.getText();
                    // read item.title
                    itemItemTitle = item.getTitle();
                    // read item.picUrl
                    itemItemPicUrl = item.getPicUrl();
                    // read item.bg
                    itemItemBg = item.getBg();
                }

                // Only a rate strictly above zero shows the price; a rate of 0, a negative rate or
                // NaN all fail this comparison.
                boolean hasCashDiscount = itemItemCashPaymentDiscountsRate > 0f;
                boolean noSaleTag = itemItemSaleTag == 0;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasCashDiscount) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (noSaleTag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // INVISIBLE keeps the price text's space in the layout, while a zero sale tag uses
                // GONE, which removes the tag's space. For example, rate 0.05 with saleTag 0 gives
                // a visible price and no tag.
                priceVisibility = hasCashDiscount ? View.VISIBLE : View.INVISIBLE;
                tagVisibility = noSaleTag ? View.GONE : View.VISIBLE;
            }

            boolean itemItemLongClick = false;
            // longClick is read outside the 0x5 block so that a pass with only bit 1 set still
            // gets its current value.
            if (item != null) {
                // read item.longClick
                itemItemLongClick = item.isLongClick();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemItemLongClick) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The container is shown only when longClick is true and is GONE otherwise, including
            // when the item is null.
            containerVisibility = itemItemLongClick ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadImage(this.image, itemItemPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemItemCashRateString);
            this.priceText.setVisibility(priceVisibility);
            this.tagText.setVisibility(tagVisibility);
            // The tag's background, color and text are set even while the tag is GONE, so they are
            // already current if a later item makes it visible.
            ViewRes.setBackground(this.tagText, itemItemBg);
            TestColor.setTextColor(this.tagText, itemItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, itemItemText);
        }
    }
    // bit 0: item changed, bit 1: item.longClick changed, bit 2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
