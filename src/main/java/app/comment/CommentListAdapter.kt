/*
 * Binds each reply of one comment into a row and turns taps on it into a profile visit, a local
 * praise toggle or a reply dialog aimed at that reply, while a long press opens the report dialog.
 * bind writes the adapter position into the tag of every clickable view, and the click handlers
 * read it back to pick the bean in mData. The praise toggle edits the bean in place and redraws
 * through updatePraiseView, the same method bind uses, so a rebound row shows the same state. Both
 * dialogs are created lazily and report back through the shared PostActionCallback.
 */
package app.comment

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.AccountManager
import app.auth.LoginRouter
import app.datetime.TimeFormatter
import app.flutter.openFlutterPageWithMap
import app.image.GlideHelper
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.view.updateVisibility as changeVisibility
import app.util3.TextFormatter
import com.dalsabex.base.ui.widget.RoundImageView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CommentItemBean
import com.hikvision.ugc.widget.PostShineButton
import ugc.post.toolbar.PostActionCallback

/**
 * Adapter for the reply list of one comment. Row tags hold the adapter position, and position 0 is
 * skipped in bind, so click handlers subtract 1 to index into mData.
 */
class CommentListAdapter(
        private val activity: Activity,
        private val topicId: Long,
        private val parentId: Long,
        private val currentUserId: Int,
        private val replyCallback: PostActionCallback
) : BaseRecyclerAdapter<CommentItemBean>(R.layout.ugc_item_comment, activity), View.OnLongClickListener {
    /**
     * Built on first use, so an adapter whose rows are never tapped creates no input dialog;
     * submitted replies go to replyCallback.
     */
    private val commentDialog: CommentInputHelper by lazy {
        CommentInputHelper(activity, replyCallback)
    }
    private val reportDialog: ReportDialog by lazy {
        ReportDialog(activity, 2)
    }

    /**
     * Optional; when set it receives the reply id and its praise state as it was before the tap.
     */
    var praiseListener: CommentSubmitListener? = null

    /**
     * Shows the dialog, then aims it at the parent comment itself with type 1, whereas tapping a
     * row aims it at that reply's author with type 2.
     */
    fun showAddCommentDialog() {
        commentDialog.showDialog()
        commentDialog.setReplyTarget(topicId, parentId, type = 1)
    }

    override fun onClick(v: View) {
        // Tags are set from adapterPosition in bind, so a tag of 1 maps to mData[0].
        val i = v.tag as Int - 1
        // Avatar and nickname open the author's profile, the praise area toggles praise, and any
        // other tagged view, such as the row itself, opens the reply dialog; each branch falls
        // back to SMS login when signed out.
        when (v.id) {
            R.id.avatarTagView, R.id.tvNick -> {
                if (AccountManager.isLoggedIn()) {
                    openFlutterPageWithMap("ugc_person", mapOf("userId" to mData[i].userId, "userType" to mData[i].userType))
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.shineView -> {
                if (AccountManager.isLoggedIn()) {
                    val shineLayout = v as LinearLayout
                    // Relies on the child order inside shineView: child 1 is the button, child 0
                    // the count text.
                    val shineBtn = shineLayout.getChildAt(1) as PostShineButton
                    shineBtn.performClick()
                    // The count moves from the old state: a praised reply with praiseTotal 5 drops
                    // to 4, the listener gets (id, true), and only then does praise become false.
                    if (mData[i].praise) {
                        mData[i].praiseTotal--
                    } else {
                        mData[i].praiseTotal++
                    }
                    if (praiseListener != null) {
                        praiseListener!!.onCommentSubmitted(mData[i].id, mData[i].praise)
                    }
                    mData[i].praise = !mData[i].praise
                    val thumbCount = shineLayout.getChildAt(0) as TextView
                    updatePraiseView(shineBtn, thumbCount, mData[i].praise, mData[i].praiseTotal)
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            else -> if (AccountManager.isLoggedIn()) {
                commentDialog.showDialog()
                // Targets this reply: its author's id, its own id, type 2 and the author's name
                // for the dialog.
                commentDialog.setReplyTarget(topicId, parentId, mData[i].userId,
                        mData[i].id, 2, mData[i].name)
            } else {
                LoginRouter.openSmsLogin()
            }
        }
    }

    /**
     * Returning true consumes the long press so the row click does not also fire after the report
     * dialog opens.
     */
    override fun onLongClick(v: View): Boolean {
        val index = v.tag as Int - 1
        val commentId = mData[index].id
        // Delete is offered only when the reply belongs to the current user.
        val isSelfComment = mData[index].isSelfComment()
        val userType = mData[index].userType
        // report
        reportDialog.open(contentId = commentId, copyText = mData[index].content, canDelete = isSelfComment,
                action = userType, listener = replyCallback)
        return true
    }

    override fun bind(holder: ViewHolder, item: CommentItemBean) {
        // Tags carry this adapter position, not the mData index; position 0 returns before any
        // view is filled or given a listener.
        val position = holder.adapterPosition
        if (position == 0) {
            return
        }
        val tvReply = holder.getView<TextView>(R.id.tvReply)
        val avatar = holder.getView<RoundImageView>(R.id.avatar)
        val avatarTagView = holder.getView<View>(R.id.avatarTagView)
        val tvNick = holder.getView<TextView>(R.id.tvNick)
        val tvAuthor = holder.getView<TextView>(R.id.tvAuthor)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvThumbCount = holder.getView<TextView>(R.id.tvThumbCount)
        val tvComment = holder.getView<TextView>(R.id.tvComment)
        val shineView = holder.getView<LinearLayout>(R.id.shineView)
        val shineBtn = holder.getView<PostShineButton>(R.id.shineButton)
        tvReply.changeVisibility(View.GONE)

        // With no receiver name the content is shown as is; otherwise buildReplyText prefixes it
        // with a highlighted @name.
        if (item.recieverName.isEmpty()) {
            tvComment.setText(item.content)
        } else {
            tvComment.setText(buildReplyText(item.recieverName, item.content))
        }
        tvNick.setText(item.name)
        updatePraiseView(shineBtn, tvThumbCount, item.praise, item.praiseTotal)
        tvTime.setText(TimeFormatter.formatTime(item.createTime))
        // INVISIBLE rather than GONE keeps the author label's space, so the row layout is the same
        // for every user.
        if (currentUserId == item.userId) {
            tvAuthor.changeVisibility(View.VISIBLE)
        } else {
            tvAuthor.changeVisibility(View.INVISIBLE)
        }
        val builder = GlideHelper.with(activity).load(item.avatar)
        builder.error(R.drawable.img_default_avatar)
        builder.into(avatar)
        // Each clickable view carries the position so the shared onClick and onLongClick can find
        // the row's bean.
        tvReply.setTag(position)
        avatarTagView.setTag(position)
        tvNick.setTag(position)
        shineView.setTag(position)
        holder.itemView.setTag(position)
        tvReply.setOnClickListener(this)
        avatarTagView.setOnClickListener(this)
        tvNick.setOnClickListener(this)
        shineView.setOnClickListener(this)
        holder.itemView.setOnClickListener(this)
        holder.itemView.setOnLongClickListener(this) // long click to report the comment
    }

    /**
     * Shared by bind and the praise click: a total of zero or less shows no number, larger totals
     * go through TextFormatter.toShortCount, and the praise flag picks both the text colour and
     * the thumb icon.
     */
    fun updatePraiseView(shine: PostShineButton, thumbCount: TextView, praise: Boolean,
                         praiseTotal: Int) {
        if (praiseTotal > 0) {
            thumbCount.setText(TextFormatter.toShortCount(praiseTotal))
        } else {
            thumbCount.setText("")
        }
        if (praise) {
            thumbCount.setTextColor(ContextCompat.getColor(activity, R.color.red_f02c38))
            shine.setImageResource(R.drawable.ugc_ic_thumb_press)
        } else {
            thumbCount.setTextColor(ContextCompat.getColor(activity, R.color.text_dark3))
            shine.setImageResource(R.drawable.ugc_ic_thumb_normal)
        }
    }

    companion object {
        fun buildReplyText(nickName: String, comment: String): SpannableStringBuilder {
            val color = Color.parseColor("#1685FF")
            val span = SpannableStringBuilder("回复")
            span.append("@").append(nickName).append("：").append(comment)
            span.setSpan(ForegroundColorSpan(color), 2, nickName.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }
    }

}
