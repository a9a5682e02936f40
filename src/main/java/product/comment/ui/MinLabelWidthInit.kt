package product.comment.ui

import com.hikvision.product.comment.CommentListActivity

class MinLabelWidthInit(val activity: CommentListActivity) : () -> Int {

    // 78 units of a 375-unit-wide layout, scaled to the screen width
    override fun invoke(): Int = activity.resources.displayMetrics.widthPixels * 78 / 375
}
