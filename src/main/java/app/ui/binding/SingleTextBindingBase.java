/*
 * Base binding that holds the label TextView, stored once from the constructor in a final field.
 * Other arguments are passed unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView mLabelText;

    public SingleTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.mLabelText = labelText;
    }
}
