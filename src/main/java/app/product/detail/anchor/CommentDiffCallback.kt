/*
 * Tells the list differ how to match product comments across list updates and when a matched
 * comment has to be bound again.
 */
package app.product.detail.anchor

import androidx.recyclerview.widget.DiffUtil
import com.hikvision.product.bean.ProductCommentListBean.CommentBean

/**
 * 商品评论列表的差异比较
 */
class CommentDiffCallback :
    DiffUtil.ItemCallback<CommentBean>() {
    /**
     * Two comments are the same row when their ids are equal, even if other fields differ.
     */
    override fun areItemsTheSame(oldItem: CommentBean, newItem: CommentBean) = oldItem.id == newItem.id

    /**
     * Compares with the bean's own equality, so any change it counts triggers a rebind of that
     * row.
     */
    override fun areContentsTheSame(oldItem: CommentBean, newItem: CommentBean) = oldItem == newItem
}
