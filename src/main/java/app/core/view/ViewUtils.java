package app.core.view;

import android.view.View;
import android.widget.TextView;

/**
 * Null-safe text and visibility setters for optional views.
 */
public class ViewUtils {

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Sets the visibility of the child with the given id inside parent.
     */
    public static void setVisibility(View parent, int id, int visibility) {
        if (parent != null) {
            setVisibility(parent.findViewById(id), visibility);
        }
    }
}
