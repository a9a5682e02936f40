/*
 * Abstract data-binding base for a layout with one action button, which subclass constructors pass
 * in and which is then held as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    public ButtonBarBinding(Object obj, View view, int localFieldCount, Button actionButton) {
        super(obj, view, localFieldCount);
        this.actionButton = actionButton;
    }
}
