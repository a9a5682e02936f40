/*
 * Builds a picture adapter that uses the given activity as both its context and its item-click
 * listener.
 */
package product.commentpicture.support

import com.hikvision.product.commentpicture.CommentPictureActivity

class PictureAdapterProvider(activity: CommentPictureActivity) : () -> PictureAdapter {
    private val activity: CommentPictureActivity = activity
    override fun invoke(): PictureAdapter {
        return PictureAdapter(activity, activity)
    }
}
