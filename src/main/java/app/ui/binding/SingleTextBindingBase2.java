/*
 * Abstract binding base holding one TextView reference. The constructor stores it once, after
 * ViewDataBinding receives the component, root and observed-field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    public SingleTextBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
