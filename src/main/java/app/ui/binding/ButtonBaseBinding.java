/*
 * Abstract data-binding base for a layout with one button: its constructor stores that button, and
 * it exposes viewModel as a @Bindable field for binding expressions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cart.item.EmptyCartItem;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    // region internal
    public ButtonBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                     Button actionButton) {
        super(bindingComponent, view, localFieldCount);

        this.actionButton = actionButton;
    }
    // endregion internal

    @NonNull
    public final Button actionButton;

    /**
     * Null until assigned; nothing in this class reads it.
     */
    @Bindable
    public EmptyCartItem viewModel;

}
