/*
 * Abstract binding for a delivery row. It holds the image, container, quantity, delivery id and
 * product name views, plus the bindable delivery bean. DeliveryItemBindingImpl passes these views
 * in from its bindings array through the constructor and reads mDelivery each time it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.LogisticsItemBean;

public abstract class DeliveryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView deliveryIdView;
    @NonNull
    public final TextView productNameView;
    /**
     * DeliveryItemBindingImpl.setDelivery writes this field and sets a dirty bit with it;
     * assigning the public field directly sets no bit, so no rebind is scheduled.
     */
    @Bindable
    public LogisticsItemBean.DataBean.SapDeliveriesBean mDelivery;

    public DeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, RelativeLayout containerLayout, TextView quantityView,
        TextView deliveryIdView, TextView productNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.quantityView = quantityView;
        this.deliveryIdView = deliveryIdView;
        this.productNameView = productNameView;
    }
}
