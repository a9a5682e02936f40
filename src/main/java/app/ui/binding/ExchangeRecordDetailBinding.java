/*
 * Declares the view references and the bindable record item for an exchange-record detail layout.
 * The constructor passes the binding component, root and local field count to ViewDataBinding,
 * then stores each view it is given. A subclass supplies setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordDetailBean;
import com.hikvision.security.support.widget.FullGridView;

public abstract class ExchangeRecordDetailBinding extends ViewDataBinding {
    /**
     * The record currently bound. It is null until it is assigned.
     */
    @Bindable
    public ExchangeRecordDetailBean.DataBean mItem;
    /**
     * Set from the constructor's last argument, bindingField, a ViewStubProxy, and not from
     * bindingComponent.
     */
    @NonNull
    public final ViewStubProxy mBindingComponent;
    @NonNull
    public final AppHeaderBar mHeaderBar;
    @NonNull
    public final TextView mStatusText;
    @NonNull
    public final FrameLayout mImageContainer;
    @NonNull
    public final FullGridView mImageGrid;
    @NonNull
    public final ImageView mFirstImage;
    @NonNull
    public final ImageView mSecondImage;
    @NonNull
    public final RelativeLayout mTopLayout;
    @NonNull
    public final RelativeLayout mBottomLayout;
    @NonNull
    public final TextView mCodeText;
    @NonNull
    public final TextView mPriceText;
    @NonNull
    public final TextView mTimeText;
    @NonNull
    public final TextView mNumberText;
    @NonNull
    public final TextView mCountText;
    @NonNull
    public final TextView mAddressText;
    @NonNull
    public final TextView mRemarkText;

    /**
     * Every view argument is stored exactly as given in a final field, so these references stay
     * fixed for the life of the binding.
     */
    public ExchangeRecordDetailBinding(Object bindingComponent, View root, int localFieldCount, AppHeaderBar headerBar, TextView statusText, FrameLayout imageContainer, FullGridView imageGrid, ImageView firstImage, ImageView secondImage, RelativeLayout topLayout, RelativeLayout bottomLayout, TextView codeText, TextView priceText, TextView timeText, TextView numberText, TextView countText, TextView addressText, TextView remarkText, ViewStubProxy bindingField) {
        super(bindingComponent, root, localFieldCount);
        this.mHeaderBar = headerBar;
        this.mStatusText = statusText;
        this.mImageContainer = imageContainer;
        this.mImageGrid = imageGrid;
        this.mFirstImage = firstImage;
        this.mSecondImage = secondImage;
        this.mTopLayout = topLayout;
        this.mBottomLayout = bottomLayout;
        this.mCodeText = codeText;
        this.mPriceText = priceText;
        this.mTimeText = timeText;
        this.mNumberText = numberText;
        this.mCountText = countText;
        this.mAddressText = addressText;
        this.mRemarkText = remarkText;
        this.mBindingComponent = bindingField;

    }

    /**
     * Abstract entry point for assigning the record. The annotation allows callers to pass null.
     */
    public abstract void setItem(@Nullable ExchangeRecordDetailBean.DataBean Item);

}
