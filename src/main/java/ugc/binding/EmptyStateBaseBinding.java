/*
 * Holds the image and text views of an empty-state layout as final fields, set once by the
 * constructor, so that subclasses and callers can reach them after the binding is built.
 */
package ugc.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvEmpty;

    public EmptyStateBaseBinding(Object binds, View root, int dataBindingComponent, ImageView imageView, TextView tvEmpty) {
        super(binds, root, dataBindingComponent);
        this.imageView = imageView;
        this.tvEmpty = tvEmpty;
    }
}
