/*
 * Holds the views of an order status layout and a bindable mViewModel for data binding. Being
 * abstract, it leaves executeBindings and the variable setters to a subclass, which passes the
 * views in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cart.item.RecommendCartItem;

public abstract class OrderStatusBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    public RecommendCartItem mViewModel;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvAction;

    /**
     * The views must arrive in this parameter order; each one is stored once in a final field.
     */
    public OrderStatusBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgIcon, LinearLayout layoutContainer, TextView tvTitle, TextView tvSubtitle, TextView tvValue, TextView tvAction) {
        super(bindingComponent, root, localFieldCount);
        this.imgIcon = imgIcon;
        this.layoutContainer = layoutContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.tvAction = tvAction;
    }
}
