/*
 * Animation listener for FastEnterAnimator.slideOut: on start it sets the shared animating flag,
 * and on end it queues the delayed slide-in. Repeat and cancel do nothing.
 */
package app.home.fastenter

import android.animation.Animator
import android.widget.ImageView

class ImageAnimatorListener(private val imageView: ImageView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        FastEnterAnimator.queueSlideIn(imageView)
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
        FastEnterAnimator.animating = true
    }
}
