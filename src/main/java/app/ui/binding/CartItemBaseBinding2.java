/*
 * Abstract data-binding holder for a cart item row: it keeps a final reference to each view of the
 * layout and a bindable ProductCartItem, while a concrete subclass such as CartItemBinding3
 * locates the views, passes them to the constructor and writes item values into them in its own
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.AmountAddSubtractView;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.dalsabex.base.ui.widget.RoundImageView;

import cart.item.ProductCartItem;

public abstract class CartItemBaseBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AmountAddSubtractView amountView;
    @NonNull
    public final FrameLayout amountContainer;
    @NonNull
    public final HikCheckBox checkBox;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView skuText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final LinearLayout tagsLayout;

    // variables
    @Bindable
    public ProductCartItem item;

    /**
     * Views arrive by position, and the order differs from the field order above (coverImage and
     * tagsLayout come before the text views); since five parameters are TextView, a caller that
     * swaps two of them still compiles but binds values to the wrong widgets.
     */
    public CartItemBaseBinding2(Object bindingComponent, View root,
                               int localFieldCount, AmountAddSubtractView amountView,
                               FrameLayout amountContainer, HikCheckBox checkBox,
                               ConstraintLayout itemLayout, RoundImageView coverImage,
                               LinearLayout tagsLayout, TextView nameText,
                               TextView skuText, TextView priceText, TextView quantityText,
                               TextView totalText) {
        // bindingComponent, root and localFieldCount go straight to ViewDataBinding before any
        // view is stored.
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.amountContainer = amountContainer;
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.tagsLayout = tagsLayout;
        this.nameText = nameText;
        this.skuText = skuText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;

    }


}
