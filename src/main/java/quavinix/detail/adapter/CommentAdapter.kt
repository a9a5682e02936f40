/*
 * Binds comment rows: avatar, author, text, a five-star rating, a like count with a toggle button,
 * and the first official reply when one exists. setMaxCount caps how many rows the list shows,
 * while mData keeps every comment. Toggling the like button changes the bean's likeCount and the
 * label in place. It calls CommentActionListener only when the bean's likeStatus differs from the
 * new state. likeStatus itself is never written here.
 */
package quavinix.detail.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.util2.isNotEmpty
import app.image.ImageLoaderManager
import app.util3.TextFormatter
import app.log.Logger
import com.hikvision.quavinix.R
import com.hikvision.quavinix.bean.ProjectDetailComment
import com.hikvision.quavinix.widget.ProgramShineButton

class CommentAdapter(context: Context, val listener: CommentActionListener?) :
    BaseRecyclerAdapter<ProjectDetailComment>(R.layout.quavinix_item_detail_comment, context) {

    /**
     * This only stores the cap and issues no notify call, so the new row count takes effect the
     * next time the adapter is refreshed.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * Searches all of mData, including items beyond maxCount, and returns the first comment with a
     * matching id or null.
     */
    fun getComment(id: Int): ProjectDetailComment? = mData.firstOrNull { it.id == id }

    interface CommentActionListener {
        fun onLike(id: Int)
        fun onUnlike(id: Int)
    }

    /**
     * Starts at Int.MAX_VALUE, so no cap applies until setMaxCount is called.
     */
    private var maxCount = Int.MAX_VALUE

    /**
     * Returns the smaller of the list size and maxCount: 12 comments with maxCount 3 give 3 rows,
     * and 2 comments give 2.
     */
    override fun getItemCount(): Int {
        var count = super.getItemCount()
        if (count > maxCount) {
            count = maxCount
        }
        return count
    }

    override fun bind(holder: ViewHolder?, comment: ProjectDetailComment?) {
        val imageRequest = ImageLoaderManager.getInstance().loadUrl(comment?.avatarUrl)
        imageRequest.setPlaceholderResId(R.drawable.defaut_head)
        imageRequest.into(holder?.getView<ImageView>(R.id.ivHeader))

        holder?.setText(R.id.tvNickName, comment?.author)
        holder?.setText(R.id.tvContent, comment?.content)
        if (holder != null) {
            // A missing star value shows all five stars.
            bindStars(comment?.star ?: 5, holder)
        }

        val shineButton = holder?.getView<ProgramShineButton>(R.id.shineButton)
        val tvThumb = holder?.getView<TextView>(R.id.tvThumb)
        tvThumb?.text = TextFormatter.toShortCount(comment?.likeCount ?: 0)

        // 点赞状态 0-已赞 其他-未赞
        if (comment?.likeStatus == 0) {
            tvThumb?.setTextColor(ContextCompat.getColor(mContext, R.color.red_f02c38))
            shineButton?.isChecked = true
        } else {
            tvThumb?.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999))
            shineButton?.isChecked = false
        }
        // The listener is replaced on every bind, so a recycled button drives only the comment
        // currently bound to it.
        shineButton?.setOnCheckStateChangeListener { _, checked ->
            Logger.tag("CommentAdapter").log("1, $checked")
            Logger.tag("CommentAdapter").log("shineButton.isChecked:$checked")
            if (checked) {
                // The count rises locally before any listener call; likeCount 9 becomes 10 and the
                // label is refreshed.
                comment?.likeCount = (comment?.likeCount ?: 0) + 1
                tvThumb?.text = TextFormatter.toShortCount(comment?.likeCount ?: 1)
                tvThumb?.setTextColor(ContextCompat.getColor(mContext, R.color.red_f02c38))
                // onLike fires only when likeStatus is null or 1. A status of 0 changes only the
                // local count, and a null id is sent as 0.
                if (comment?.likeStatus == null || comment.likeStatus == 1) {
                    listener?.onLike(comment?.id ?: 0)
                }
            } else {
                // A null likeCount is treated as 1, so it drops to 0; otherwise, for example, 10
                // becomes 9.
                comment?.likeCount = (comment?.likeCount ?: 1) - 1
                tvThumb?.text = TextFormatter.toShortCount(comment?.likeCount ?: 0)
                tvThumb?.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999))
                // onUnlike fires only when the comment was liked at bind time (likeStatus 0).
                if (comment?.likeStatus == 0)
                    listener?.onUnlike(comment.id)
            }
        }

        //评论回复
        val lyOfficial = holder?.getView<LinearLayout>(R.id.lyOfficial)
        // Only the first reply in commentReplyList is shown, with a fixed fallback name when its
        // author is null.
        if (isNotEmpty(comment?.commentReplyList)) {
            lyOfficial?.visibility = View.VISIBLE
            holder?.setText(
                R.id.tvOfficialNickName,
                comment!!.commentReplyList.first().author ?: "示例商城官方"
            )
            holder?.setText(
                R.id.tvOfficialContent,
                comment!!.commentReplyList.first().content
            )
        } else {
            // Setting GONE explicitly keeps a recycled row from showing the reply of a previous
            // comment.
            lyOfficial?.visibility = View.GONE
        }

    }

    /**
     * Selects the first n star views: n = 3 selects ivStar1 to ivStar3, n ≤ 0 selects none, and n
     * ≥ 5 selects all five.
     */
    fun bindStars(n: Int, holder: ViewHolder) {
        listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)
            .map { holder.getView<ImageView>(it) }
            .forEachIndexed { index, view ->
                view.isSelected = index < n
            }
    }

}
