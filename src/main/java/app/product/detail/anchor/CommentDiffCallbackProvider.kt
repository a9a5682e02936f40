/*
 * Factory that gives a new comment diff callback on each call.
 */
package app.product.detail.anchor

/**
 * 提供商品评论列表的差异比较
 */
object CommentDiffCallbackProvider :
    () -> CommentDiffCallback {

    override fun invoke() = CommentDiffCallback()

}
