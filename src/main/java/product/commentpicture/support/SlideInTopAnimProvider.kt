/*
 * Loads the slide-in-from-top animation from resources; every call returns a freshly inflated
 * Animation rather than a shared one.
 */
package product.commentpicture.support

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.hikvision.product.R
import com.hikvision.product.commentpicture.CommentPictureActivity

class SlideInTopAnimProvider(activity: CommentPictureActivity) : () -> Animation {
    private val activity: CommentPictureActivity = activity
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
    }
}
