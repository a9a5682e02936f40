/*
 * Resizes a view so its height follows the bottom edge of the window's visible display frame,
 * which moves up when part of the window is covered, such as by the soft keyboard. The constructor
 * registers a global layout listener, and each layout pass recomputes that bottom and applies it
 * to the view's layout params.
 */
package app.live.invitation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the view's height equal to the bottom of the visible window frame.
 */
public class KeyboardHeightAdjuster {

    public ViewGroup.LayoutParams layoutParams;

    public View view;
    public int lastHeight;

    public static void attach(View view) {
        // No reference is kept here; the instance stays reachable through the listener lambda
        // registered on the view tree observer.
        new KeyboardHeightAdjuster(view);
    }

    public KeyboardHeightAdjuster(View view) {
        if (view != null) {
            this.view = view;
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this::adjustHeight);
            this.layoutParams = this.view.getLayoutParams();
        }
    }

    public final void adjustHeight() {
        int newHeight = getVisibleHeight();
        // requestLayout triggers another global layout pass, so this comparison ends the cycle
        // once the height stops changing.
        if (newHeight != lastHeight) {
            layoutParams.height = newHeight;
            view.requestLayout();
            lastHeight = newHeight;
        }
    }

    public final int getVisibleHeight() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
