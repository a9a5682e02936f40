/*
 * Fills one confirm-list row from an item bean: picture, product name, a quantity line and a price
 * line. setItem() stores the bean, raises bit 0x1 and schedules a rebind. executeBindings() then
 * reads every field at once and rewrites all four views, since the single mask 0x3 covers both the
 * item bit and the full-rebind bit. Nothing is observed, so later changes inside the bean show
 * only after setItem() or invalidateAll() runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SecKillConfirmItemBinding extends SecKillConfirmItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productNum;

    public long dirtyFlags = -1;

    public SecKillConfirmItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    public SecKillConfirmItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 goes to the base class and is read back as titleText; the other four views are
        // kept here.
        super(component, root, 0
                , (TextView) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[3];
        this.productName.setTag(null);
        this.productNum = (TextView) bindings[4];
        this.productNum.setTag(null);
        this.titleText.setTag(null);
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
            // 0x2 is the rebind bit; bit 0x1 is set by setItem, and executeBindings() acts when either is set
            // (mask 0x3).
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the item's variable id; it is matched here and reported again in setItem().
        if (76 == variableId) {
            setItem((SecKillConfirmBean.DataBean.ItemsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SecKillConfirmBean.DataBean.ItemsBean Item) {
        // There is no updateRegistration call, so the bean is not observed and onFieldChange() has
        // nothing to report.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            this.dirtyFlags = 0;
        }
        android.content.res.Resources titleTextResources = null;
        java.lang.String itemPriceText = null;
        double itemPrice = 0.0;
        int itemNum = 0;
        android.content.res.Resources productNumResources = null;
        java.lang.String itemNumText = null;
        java.lang.String itemPicUrl = null;
        SecKillConfirmBean.DataBean.ItemsBean item = this.mItem;
        java.lang.String itemProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: price 0.0 and quantity 0 are still appended
                // to their labels, while the picture URL and name stay null.
                if (item != null) {
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.num
                    itemNum = item.getNum();
                    // read item.picUrl
                    itemPicUrl = item.getPicUrl();
                }
                    // The labels come from string resources, read through each view's Resources on
                    // every pass.
                    titleTextResources = titleText.getResources();
                // price symbol followed by item.price
                itemPriceText = titleTextResources.getString(R.string.price_symbol) + itemPrice;
                // Example: a quantity of 3 gives the quantity label followed by "3", with no
                // separator added.
                productNumResources = productNum.getResources();
                // label followed by item.num
            itemNumText = productNumResources.getString(R.string.label_quantity) + itemNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together on every pass, whichever bit was set.
            ImageBindings.loadImage(this.productImage, itemPicUrl);
            TextViewBindingAdapter.setText(this.productName, itemProductName);
            TextViewBindingAdapter.setText(this.productNum, itemNumText);
            TextViewBindingAdapter.setText(this.titleText, itemPriceText);
        }
    }
}
