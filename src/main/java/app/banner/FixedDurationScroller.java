/*
 * Makes every scroll take the same fixed time by ignoring the duration a caller passes and using
 * its own field.
 */
package app.banner;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    /**
     * 持续时间长度.
     */
    public int duration = 1200;

    /**
     * Create a new instance.
     *
     * @param context 上下文
     */
    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is deliberately replaced by this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Here the parameterless variant gets the fixed duration too.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
