/*
 * Swaps the rotation range stored on the order detail activity each time an arrow rotation
 * animation ends, so the next animation turns the arrow back the other way.
 */
package app.order.list;

import android.view.animation.Animation;

import com.hikvision.security.support.b2b.order.ui.OrderDetailActivity;

/**
 * 旋转动画监听
 */
public class ArrowAnimationListener implements Animation.AnimationListener {

    public final OrderDetailActivity activity;

    public ArrowAnimationListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A start of 0 means the run that just ended went from 0 to 180, so the next run is set to
        // go from 180 back to 0.
        if (activity.rotateFrom == 0.0F) {
            activity.rotateFrom = 180.0F;
            activity.rotateTo = 0.0F;
        } else {
            activity.rotateFrom = 0.0F;
            activity.rotateTo = 180.0F;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
