/*
 * Animation listener that copies each animated float into the view's progress field and requests a
 * redraw.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;

import com.dalsabex.base.ui.widget.LivePlayTv;

public class LivePlayAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final LivePlayTv livePlayTv;

    public LivePlayAnimatorListener(LivePlayTv livePlayTv) {
        this.livePlayTv = livePlayTv;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        livePlayTv.progress = (float) animation.getAnimatedValue();
        // postInvalidate schedules the redraw and may be called from a thread other than the UI
        // thread.
        livePlayTv.postInvalidate();
    }

}
