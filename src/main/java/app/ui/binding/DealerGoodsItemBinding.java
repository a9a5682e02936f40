/*
 * Binds one goods row layout to an item bean. The view lookup fills the base class's image,
 * layout, quantity and name fields plus this class's own price view. setItem stores the bean, sets
 * dirty bit 1 and requests a rebind. executeBindings then takes the dirty bits under the lock and,
 * when bit 1 or the full-rebind bit 2 is set, loads the picture and writes the price, quantity and
 * name text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.DealerSendGoodsInfo;

import app.support.nav.ImageBindings;

public class DealerGoodsItemBinding extends GoodsItemBinding {

    /**
     * Both are null because this layout has no included layouts and no views found by id, so
     * mapBindings locates every bound view by its layout tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView priceView;

    /**
     * Dirty bits guarded by synchronized(this): bit 1 means the item was replaced and bit 2 means
     * rebind everything. The constructor's invalidateAll replaces the initial all-ones value with
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DealerGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 5-slot array: slot 0 is the layout, 1 the image, 2 the price, 3 the
        // quantity and 4 the name view.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes,
                        sViewsWithIds)
        );
    }

    public DealerGoodsItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[4]);

        // Clears the tags mapBindings used to find each view, leaving them free for other use; the
        // root gets the binding itself through setRootTag.
        this.itemImage.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.itemLayout.setTag(null);
        this.quantityView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every view even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 75, the id setItem notifies, is accepted; any other id returns false to
        // tell the caller it was ignored.
        if (75 == variableId) {
            setItem((DealerSendGoodsInfo.DataBean.ItemListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DealerSendGoodsInfo.DataBean.ItemListBean item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setItem arriving during binding sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int itemQuantity = 0;
        double itemPrice = 0.0d;
        DealerSendGoodsInfo.DataBean.ItemListBean item = mItem;
        String itemPicUrl = null;
        // Mask 3 matches bit 1 (item set) or bit 2 (invalidateAll); either one recomputes all four
        // values.
        long itemDirty = dirtyFlags & 3L;
        String itemName;
        String quantityText;
        String priceText;
        if (itemDirty != 0L) {
            // With a null item the name stays null and quantity and price keep 0 and 0.0, so the
            // texts show the label followed by 0 and the symbol followed by 0.0.
            if (item != null) {
                itemQuantity = item.getItemQuantity();
                itemPicUrl = item.getItemPicUrl();
                itemPrice = item.getItemPrice();
                itemName = item.getItemName();
            } else {
                itemName = null;
            }
            // For quantity 3 this gives the label text followed by "3"; the price uses Java's
            // double formatting, so 12.5 gives the symbol followed by "12.5".
            quantityText = quantityView.getResources().getString(R.string.label_quantity) + itemQuantity;
            priceText = priceView.getResources().getString(R.string.price_symbol) + itemPrice;
        } else {
            quantityText = null;
            itemName = null;
            priceText = null;
        }

        // The nulls from the else branch are never written, because this step checks the same
        // mask.
        if (itemDirty != 0L) {
            ImageBindings.loadImage(this.itemImage, itemPicUrl);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.quantityView, quantityText);
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone already forces a full rebind, so a pending bit
            // 1 adds nothing.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change ever
        // needs handling.
        return false;
    }
}
