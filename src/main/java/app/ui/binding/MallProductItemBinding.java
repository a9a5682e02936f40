/*
 * Binds a mall product bean to a four-view row: root, picture, title and price. The constructor
 * takes these views from a four-slot mapping, clears their binding tags and calls invalidateAll.
 * setOthPlBean stores the bean in the inherited mItem, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots the flags and, when 0x1 or 0x2 is set, loads the image from a prefixed
 * URL and sets the title and a symbol-prefixed price.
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
import com.hikvision.security.support.bean.URLs;

public class MallProductItemBinding extends OthPlItemBindingBase {

    // region internal

    public MallProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // sViewsWithIds is null, so every view in the four slots is located by its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public MallProductItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        super(bindingComponent, view, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picture = (ImageView) bindings[1];
        this.picture.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);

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
        // Id 50 is the one that setOthPlBean notifies; any other id returns false.
        if (50 == variableId) {
            setOthPlBean((MallProductBean.DataBean.OthPlBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOthPlBean(@Nullable com.hikvision.security.support.b2b.bean.MallProductBean.DataBean.OthPlBean OthPlBean) {
        this.mItem = OthPlBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            // Zeroing the flags under the lock lets a setter that runs during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }

        final MallProductBean.DataBean.OthPlBean item = this.mItem;

        String imgUrl = null;
        String title = null;
        String price = null;
        String formattedPrice = null;

        if ((mDirtyFlags_local & 0x3L) != 0) {
            if (item != null) {
                imgUrl = item.getPicUrl();
                title = item.getTitle();
                price = item.getPrice();
            }
            // The picture URL is the value of URLs.getImgUrl() followed by the bean's path; e.g.
            // base B and path "p/1.png" give B + "p/1.png", which is passed to loadImage.
            imgUrl = URLs.getImgUrl() + imgUrl;
            // The price symbol is read from the price view's resources on each pass, so it follows
            // the current configuration's string; a price of "99" shows as that symbol followed by
            // 99.
            formattedPrice = this.priceText.getResources().getString(R.string.price_symbol) + price;
        }
        if ((mDirtyFlags_local & 0x3L) != 0) {

            ImageBindings.loadImage(this.picture, imgUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
        }

    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // endregion internal

}
