package product.comment.ui

import com.hikvision.product.comment.CommentListActivity

class ItemIdInit(val activity: CommentListActivity) : () -> String {

    /**
     * The product id comes in the "id" extra the product page puts in; without it the id is empty.
     */
    override fun invoke(): String = activity.intent.getStringExtra("id") ?: ""
}
