/*
 * Cuts the comment text in tvContent down to its first five laid-out lines plus "..."; it reads
 * lineCount and layout, so it only works once the view has been measured and laid out.
 */
package product.commentpicture.support

import android.view.View
import com.dalsabex.base.ui.textview.AlignTextView
import com.hikvision.product.R
import com.hikvision.product.commentpicture.CommentPictureActivity

class ContentEllipsizer internal constructor(activity: CommentPictureActivity) : Runnable {
    private val activity: CommentPictureActivity = activity
    override fun run() {
        // 内容达到五行时只保留前五行并追加省略号
        if ((activity.findViewById<View>(R.id.tvContent) as AlignTextView).lineCount >= 5) {
            // getLineEnd(4) is the character offset just past the fifth line, e.g. 120 if the
            // first five lines hold 120 characters.
            val endIndex = (activity.findViewById<View>(R.id.tvContent) as AlignTextView)
                    .layout
                    .getLineEnd(4)
            var content = activity.data.message!!.trim().subSequence(0, endIndex)
            if (content.startsWith("\n")) {
                content = content.subSequence(1, content.length)
            }
            // Dropping one edge newline keeps the ellipsis next to visible text rather than on an
            // empty line.
            if (content.endsWith("\n")) {
                content = content.subSequence(0, content.length - 1)
            }
            (activity.findViewById<View>(R.id.tvContent) as AlignTextView)
                    .text = "$content..."
        }
    }

}
