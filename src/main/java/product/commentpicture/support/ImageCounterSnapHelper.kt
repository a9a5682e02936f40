/*
 * Pages the picture list one image per fling, and each time a snap target is picked it writes the
 * 1-based position over the image count into the title.
 */
package product.commentpicture.support

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.hikvision.product.R
import com.hikvision.product.commentpicture.CommentPictureActivity

internal class ImageCounterSnapHelper(activity: CommentPictureActivity) : PagerSnapHelper() {
    private val activity: CommentPictureActivity = activity
    @SuppressLint("SetTextI18n")
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // 标题显示当前图片序号与总数
        (activity.findViewById<View>(R.id.tvTitle) as TextView).text = Math.min(targetPosition + 1, activity.data.imageList!!.size).toString() + "/" + activity.data.imageList!!.size
        return targetPosition
    }


}
