package product.comment.ui

import com.hikvision.product.comment.CommentListActivity

class ItemIdInit(val activity: CommentListActivity) : () -> String? {

    /**
     * Returns null when the launching intent has no "spuNo" extra.
     */
    override fun invoke(): String? = activity.intent.getStringExtra("spuNo")
}
