/*
 * Declares the bindable text string that a framed text layout shows; subclasses write it and push
 * it into their views.
 */
package ugc.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBaseBinding extends ViewDataBinding {

    @Bindable
    public String text;

    public FrameTextBaseBinding(Object binds, View root, int dataBindingComponent) {
        super(binds, root, dataBindingComponent);
    }

}
