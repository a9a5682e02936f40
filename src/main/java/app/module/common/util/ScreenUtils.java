/*
 * Compares a view's laid-out size with the display metrics; before layout, width and height are
 * zero, so the check returns false.
 */
package app.module.common.util;

import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtils {

    /**
     * Whether the view covers the whole display.
     */
    public static boolean isFullScreen(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getWidth() >= metrics.widthPixels && view.getHeight() >= metrics.heightPixels;
    }
}
