/*
 * Declares the views and the bindable product variable for the b2b_detail_product_item layout, and
 * inflates that layout into a binding. Callers inflate through one of the inflate methods and then
 * call setProduct; the concrete subclass turns the product into text, an image and visibilities on
 * these views. The view fields are final and set once by the constructor, while product is a plain
 * field that each setProduct call replaces.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.b2b.R;
import com.hikvision.b2b.order.bean.OrderProductBean;

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountPrice;
    @NonNull
    public final TextView discountRate;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView quantity;
    @Bindable
    public OrderProductBean product;
    @NonNull
    public final DeleteLineTextView originalPrice;
    @NonNull
    public final TextView subTitle;

    /**
     * The int argument goes straight to the parent constructor. The views follow in a fixed order
     * (image, discount rate, discount price, quantity, original price, item name, subtitle), and
     * subclass constructors must pass them in that order.
     */
    public ProductItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, DeleteLineTextView deleteLineTextView, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.productImage = imageView;
        this.discountRate = textView;
        this.discountPrice = textView2;
        this.quantity = textView3;
        this.originalPrice = deleteLineTextView;
        this.itemName = textView4;
        this.subTitle = textView5;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.b2b_detail_product_item, viewGroup, z, obj);
    }

    public abstract void setProduct(@Nullable OrderProductBean orderProductBean);
}
