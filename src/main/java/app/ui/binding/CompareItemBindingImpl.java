/*
 * Binds one compare-list row: the item's picture, SKU name, formatted price and a background for
 * the favorite button. setItem registers the item as an observable in local field slot 0, so
 * property changes on the item reach onFieldChange and set dirty bits without another setItem
 * call. A change to field 41 sets only bit 1 and refreshes just the favorite background. A new
 * item, field 0 or invalidateAll refreshes every view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CompareBean;
import com.hikvision.security.support.b2b.bean.ViewRes;
import app.support.nav.ImageBindings;
import app.util3.MoneyFormatter;

public class CompareItemBindingImpl extends CompareItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings locates all five views by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout root;

    public CompareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CompareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the item that setItem registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.favoriteButton.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // This root is the constructor parameter, not the RelativeLayout field with the same name.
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
        if (68 == variableId) {
            setItem((CompareBean.DataBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CompareBean.DataBean.RowsBean Item) {
        // Registering the item in slot 0 is what lets onFieldChange receive its later property
        // changes.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((CompareBean.DataBean.RowsBean) object, fieldId);
        }
        return false;
    }
    public final boolean onItemFieldChanged(CompareBean.DataBean.RowsBean Item, int fieldId) {
        // Field 0 is handled like a new item and sets bit 0, so name, price, image and background
        // all rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // Field 41 sets only bit 1, so executeBindings reapplies just the favorite button
            // background.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id returns false and leaves the flags unchanged, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double itemSkuPrice = 0;
        java.lang.String formattedSkuPrice = null;
        java.lang.String itemPicUrl = null;
        int itemDrawable = 0;
        java.lang.String priceTextWithSymbol = null;
        java.lang.String itemSkuName = null;
        CompareBean.DataBean.RowsBean item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 covers a new item and a full rebind, the cases that reload name, price and
            // picture; a lone bit 1 skips this block.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.skuName
                    itemSkuName = item.getSkuName();
                    // read item.skuPrice
                    itemSkuPrice = item.getSkuPrice();
                    // read item.picUrl
                    itemPicUrl = item.getPicUrl();
                }

                // A null item leaves itemSkuPrice at 0, and that 0 is still formatted. The price
                // text therefore gets the symbol plus the formatted zero instead of staying empty.
                formattedSkuPrice = MoneyFormatter.formatMoney(itemSkuPrice);
                priceTextWithSymbol = priceText.getResources().getString(R.string.price_symbol) + formattedSkuPrice;
            }

            // The drawable is read under the wider 0x7 mask, so every kind of change refreshes it.
            // With a null item it stays 0.
            if (item != null) {
                // read item.drawable
                itemDrawable = item.getDrawable();
            }
        }
        // For example, after only field 41 changes, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0, this
        // block is skipped, while 0x2 & 0x7 is nonzero, so the background below is still set.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadImage(this.image, itemPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemSkuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextWithSymbol);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewRes.setBackground(this.favoriteButton, itemDrawable);
        }
    }
    // bit 0: item changed, bit 1: item.drawable changed, bit 2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
