/*
 * Animation listener that applies each animated height to the expandable content view and clears
 * the animating flag at either end of the animation.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;

import com.dalsabex.base.ui.widget.ExpandLayout;

public class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExpandLayout expandLayout;

    public ExpandAnimatorListener(ExpandLayout expandLayout) {
        this.expandLayout = expandLayout;
    }

    @Override public void onAnimationUpdate(ValueAnimator animator) {
        // The float value is truncated, so 99.7 becomes 99. The flag clears only on exactly 0 or
        // exactly the full content height.
        final int value = (int) (float) animator.getAnimatedValue();
        ExpandLayout.setViewHeight(ExpandLayout.getContentView(expandLayout), value);
        if(value == ExpandLayout.getContentHeight(expandLayout) || value == 0) {
            ExpandLayout.setAnimating(expandLayout, false);
        }
    }

}
