/*
 * Abstract binding base for a product row. It keeps the product image, the quantity, cash-rate,
 * current-price, name and subtitle text views and a divider, all handed in by a subclass after it
 * locates them, plus a @Bindable product field. The constructor only forwards the binding
 * arguments and stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SecKillDetailBean;

public abstract class SecKillProductBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView cashRateText;
    @NonNull
    public final TextView priceNowText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    /**
     * SecKillProductBinding2.setProduct() assigns this field and its executeBindings() reads it
     * back; it starts null.
     */
    @Bindable
    public SecKillDetailBean.DataBean.ProductsBean product;
    public SecKillProductBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView productImage
        , TextView numText
        , TextView cashRateText
        , TextView priceNowText
        , TextView productNameText
        , TextView subtitleText
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.numText = numText;
        this.cashRateText = cashRateText;
        this.priceNowText = priceNowText;
        this.productNameText = productNameText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
