/*
 * Abstract binding for a row with an icon, a text view and a separator line, each held as a final
 * field and set once in the constructor in the order icon, line, text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView middleText;

    public ImageTextBinding(Object obj, View view, int localFieldCount, ImageView iconView, View lineView, TextView middleText) {
        super(obj, view, localFieldCount);
        this.iconView = iconView;
        this.lineView = lineView;
        this.middleText = middleText;
    }
}
