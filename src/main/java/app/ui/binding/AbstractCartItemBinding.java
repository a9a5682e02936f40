/*
 * Holds the views of one cart row and the cart entry shown in it, as a base that concrete row
 * bindings extend. Each view is handed over once by the subclass constructor, so every view field
 * stays fixed for the binding's lifetime. effectiveItem is the only mutable value, and it is what
 * a subclass's executeBindings reads when it fills the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ConcreteCartBean;

/**
 * Cart item associated binding.
 */
public abstract class AbstractCartItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView minusButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView plusButton;
    @NonNull
    public final TextView priceText;
    /**
     * Bindable slot for the displayed cart entry. It stays null until a subclass setter stores
     * one, and subclasses read this field rather than taking the entry as a parameter.
     */
    @Bindable
    public ConcreteCartBean.DataBean.EffectiveBean effectiveItem;


    /**
     * Passes the root and the count of observed fields to the base binding, then keeps each
     * supplied view. Callers pass the views already cast from the mapped view array.
     */
    public AbstractCartItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                   final ConstraintLayout rootLayout, final FrameLayout frameLayout, final ImageView productImage,
                                   final ImageView checkIcon, final View divider, final LinearLayout contentLayout,
                                   final LinearLayout actionLayout, final TextView quantityText, final TextView minusButton,
                                   final TextView subtitleText, final TextView plusButton, final TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.productImage = productImage;
        this.checkIcon = checkIcon;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.quantityText = quantityText;
        this.minusButton = minusButton;
        this.subtitleText = subtitleText;
        this.plusButton = plusButton;
        this.priceText = priceText;
    }


}
