/*
 * Binds a prize product bean to a row showing image, name, price and quantity. The constructor
 * maps six slots, passes slot 5 to the parent as titleText, keeps the root and four views, clears
 * their binding tags and calls invalidateAll. setPrizeBean stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and zeroes the flags, then, when 0x1 or 0x2 is set,
 * loads the image and sets the texts.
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

import app.support.nav.ImageBindings;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;

public class PrizeProductItemBinding extends PrizeProductBaseBinding {

    // region internal

    public PrizeProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slots 0 to 4 are found by binding tag, and slot 5 by the id in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public PrizeProductItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // titleText is located by id, so unlike the other views its tag is not cleared.
        super(bindingComponent, view, 0,
                (TextView) bindings[5]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    // region api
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37, which matches the notification in setPrizeBean, is handled; any other id
        // returns false.
        if (37 == variableId) {
            setPrizeBean((PrizeProductBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrizeBean(@Nullable com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean.DataBean PrizeBean) {
        this.prizeBean = PrizeBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    // endregion api

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags_local;
        synchronized (this) {
            mDirtyFlags_local = mDirtyFlags;
            // The flags are snapshotted and reset under the lock, so a bean set during this pass
            // triggers its own later pass.
            mDirtyFlags = 0;
        }

        final PrizeProductBean.DataBean prizeBean = this.prizeBean;

        String imagePath = null;
        String productName = null;
        String price = null;
        int productCount = 0;
        String formatProductCount = null;

        if ((mDirtyFlags_local & 0x3L) != 0) {
            // With a null bean, the image path and texts stay null and the count stays 0.
            if (prizeBean != null) {
                productCount = prizeBean.getProductCount();
                price = prizeBean.getPrice();
                productName = prizeBean.getProductName();
                imagePath = prizeBean.getProductImagePath();
            }
            // The count is an int appended to the quantity label string; e.g. productCount 3 gives
            // the label followed by "3", and a null bean gives the label followed by "0".
            formatProductCount = this.countText.getResources().getString(R.string.label_quantity) + productCount;
        }
        if ((mDirtyFlags_local & 0x3L) != 0) {

            ImageBindings.loadImage(this.productImage, imagePath);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.countText, formatProductCount);
        }

    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    /**
     * All ones until the constructor's invalidateAll sets 0x2; any non-zero value means bindings
     * are pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps this layout id to slot 5, the slot the constructor passes on as titleText.
        sViewsWithIds.put(R.id.ll_right, 5);
    }
    // endregion internal

}
