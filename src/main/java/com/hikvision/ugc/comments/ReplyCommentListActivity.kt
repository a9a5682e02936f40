/*
 * Shows the replies to one comment. initData reads the post id, the viewer's user id and the
 * parent comment from the intent, builds the CommentListAdapter with a header that renders the
 * parent comment, and wires the back, reply, refresh and load-more listeners. initView reads
 * commentInfo and postId, so initData must have run before it. The submit and count callbacks
 * adjust the reply counters, rebuild the title and store the updated comment as the activity
 * result through setResultData.
 */
package com.hikvision.ugc.comments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.RoundImageView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CommentItemBean
import com.hikvision.ugc.widget.PostShineButton

import app.comment.CommentListAdapter
import app.comment.CommentListViewModel
import app.comment.CommentSubmitListener
import app.comment.ReplyListCloseClickListener
import app.comment.ReplyListLoadMoreListener
import app.comment.ReplyListObserver
import app.comment.ReplyListPostClickListener
import app.comment.ReplyListPraiseClickListener
import app.comment.ReplyListRefreshHandler
import app.comment.ReplyListUserClickListener
import app.comment.SpacingItemDecoration
import app.comment.ViewModelInit
import app.datetime.TimeFormatter
import app.image.GlideHelper
import app.util.GsonUtil
import app.screen.DensityUtils
import app.ui.view.setVisibility
import app.util3.TextFormatter
import ugc.post.toolbar.PostActionCallback

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.ugc_activity_reply_comment_list.*

@Route(path = "/ugc/ReplyCommentListActivity")
class ReplyCommentListActivity : BaseMVVMActivity<CommentListViewModel>(), CommentSubmitListener, PostActionCallback {

    // Stays 0 when neither the Long nor the Int "post_id" extra is present.
    internal var postId = 0L
    // Assigned only in initData; reading it earlier throws UninitializedPropertyAccessException.
    internal lateinit var commentInfo: CommentItemBean
    internal lateinit var adapter: CommentListAdapter
    // Viewer id, compared with commentInfo.userId to decide whether the author tag shows.
    private var userId = 0
    // Created once and reused, so each setResultData call refreshes the same Intent with the
    // latest commentInfo.
    private var resultIntent: Intent? = null

    override fun getLayout(): Any {
        return R.layout.ugc_activity_reply_comment_list
    }

    override fun createViewModelLazy(): Lazy<CommentListViewModel> {
        return lazy(ViewModelInit(this, null, null))
    }

    override fun initData() {
        // An Int extra under this key makes getLongExtra return the default, so the Int lookup
        // follows: putExtra("post_id", 42) gives 0L here, then 42, then postId = 42L.
        postId = intent.getLongExtra("post_id", 0L)
        if (0L == postId) {
            val id = intent.getIntExtra("post_id", 0)
            if (0 != id) {
                postId = id.toLong()
            }
        }
        // Accepts either an Int or a String extra; a non-numeric string makes toInt throw
        // NumberFormatException.
        userId = intent.getIntExtra("userId", 0)
        if (0 == userId) {
            val str = intent.getStringExtra("userId")
            if (null != str && !str.isEmpty()) {
                userId = str.toInt()
            }
        }
        // A JSON string under "str" takes priority over the parcelable; whichever source is used,
        // a null result fails on !!.
        val str = intent.getStringExtra("str")
        if (null != str) {
            commentInfo = GsonUtil.GsonToBean(str, CommentItemBean::class.java)!!
        } else {
            commentInfo = intent.getParcelableExtra("comment_item_bean")!!
        }
        // Must exist before addHeaderView, which adds the header to it, and before it is attached
        // to recyclerView.
        adapter = CommentListAdapter(
            this,
            postId,
            commentInfo!!.id,
            userId,
            this
        )
        adapter.praiseListener = this
        val header = findViewById<AppHeaderBar>(R.id.header)
        // Reply count followed by a fixed suffix; both count callbacks rebuild the title in this
        // format.
        header.setTitle("" + commentInfo.replyTotal + "条回复")
        addHeaderView()
        val decoration = SpacingItemDecoration(this, true)
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter
        header.setBackListener(ReplyListCloseClickListener(this))
        tvReply.setOnClickListener(ReplyListPostClickListener(this))
        initPtrLayout()
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreListener(ReplyListLoadMoreListener(this))
    }

    override fun initView() {
        // Observer is registered before the load request, so the first result reaches
        // ReplyListObserver.
        vm.comments.observe(this, ReplyListObserver(this))
        vm.loadComments(postId, commentInfo!!.id)
    }

    private fun initPtrLayout() {
        val header = PtrDefaultHeader(this)
        ptr.headerView = header
        ptr.addPtrUIHandler(header)
        // Keeps the pull-to-refresh header showing for at least 1000 ms, even when the refresh
        // finishes sooner.
        ptr.setLoadingMinTime(1000)
        ptr.setPtrHandler(ReplyListRefreshHandler(this))
    }

    // Called after every count change, so the activity result always carries the current counters
    // back to the caller.
    fun setResultData() {
        if (null == resultIntent) {
            resultIntent = Intent()
        }
        resultIntent!!.putExtra("comment_item_bean", commentInfo)
        this.setResult(Activity.RESULT_OK, resultIntent)
    }

    @SuppressLint("InflateParams")
    private fun addHeaderView() {
        // Inflated without a parent because the adapter, not a ViewGroup here, owns the header;
        // hence the InflateParams suppression.
        val headerView = layoutInflater.inflate(R.layout.ugc_item_comment_header, null)
        adapter.addHeaderView(headerView)
        val avatar = headerView.findViewById<RoundImageView>(R.id.avatar)
        val tvReply = headerView.findViewById<TextView>(R.id.tvReply)
        val tvNick = headerView.findViewById<TextView>(R.id.tvNick)
        val tvAuthor = headerView.findViewById<TextView>(R.id.tvAuthor)
        val tvTime = headerView.findViewById<TextView>(R.id.tvTime)
        val tvThumbCount = headerView.findViewById<TextView>(R.id.tvThumbCount)
        val tvComment = headerView.findViewById<TextView>(R.id.tvComment)
        val shineView = headerView.findViewById<LinearLayout>(R.id.shineView)
        val shineButton = headerView.findViewById<PostShineButton>(R.id.shineButton)
        // This tvReply is the header's own view and shadows the activity's tvReply; only the
        // header copy is hidden.
        setVisibility(tvReply, View.GONE)

        tvNick.text = commentInfo.name
        tvComment.text = commentInfo.content
        // Counts of 0 or less show empty text; setPraiseState below applies the same rule again.
        if (commentInfo.praiseTotal > 0) {
            tvThumbCount.text = TextFormatter.toShortCount(commentInfo.praiseTotal)
        } else {
            tvThumbCount.text = ""
        }
        tvTime.text = TimeFormatter.formatRelativeTime(commentInfo.createTime)

        // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift between
        // authors and others.
        if (userId == commentInfo.userId) {
            setVisibility(tvAuthor, View.VISIBLE)
        } else {
            setVisibility(tvAuthor, View.INVISIBLE)
        }
        GlideHelper.with(this).load(commentInfo.avatar).error(R.drawable.img_default_avatar).into(avatar)

        val isPraised = commentInfo.praise
        setPraiseState(shineButton, tvThumbCount, isPraised, commentInfo.praiseTotal)
        // The listener receives this header's button and count view, the same pair passed to
        // setPraiseState.
        shineView.setOnClickListener(ReplyListPraiseClickListener(this, shineButton, tvThumbCount))
        avatar.setOnClickListener(ReplyListUserClickListener(this))
    }

    // Builds a full-width, 120 dp tall centred message; a null or empty msg falls back to the
    // built-in error text.
    internal fun createTipView(msg: String? = null): TextView {
        val tv = TextView(this)
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(120))
        if (msg == null || msg.isEmpty()) {
            tv.text = "哎呀，出错了"
        } else {
            tv.text = msg
        }
        tv.textSize = 14f
        tv.gravity = Gravity.CENTER
        tv.setTextColor(ContextCompat.getColor(this, R.color.text_dark3))
        tv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        return tv
    }

    // Both counters drop by exactly one regardless of deltaCount, which is only passed on to
    // vm.reloadComments.
    override fun onCommentCountChanged(deltaCount: Long) {
        vm.reloadComments(deltaCount, commentInfo!!.id)
        commentInfo!!.replyTotal = commentInfo!!.replyTotal - 1
        commentInfo!!.commentsAmount--
        header.setTitle("" + commentInfo!!.replyTotal + "条回复")
        // The result is stored before the possible finish below, so the caller still receives the
        // decremented counts.
        setResultData()
        // Closes the screen once the adapter's data holds a single entry.
        if (adapter.mData.size == 1) {
            finish()
        }
    }

    // Passes the temporary id and the success flag together with postId.
    override fun onCommentSubmitted(tempId: Long, success: Boolean) {
        vm.loadCommentsWithRefresh(postId, tempId, success)
    }

    // Mirror of onCommentCountChanged: both counters rise by one and the title and result are
    // refreshed, without the finish check.
    override fun onShareCountChanged(deltaCount: Long) {
        vm.reloadComments(deltaCount, commentInfo!!.id)
        commentInfo.replyTotal = commentInfo.replyTotal + 1
        commentInfo.commentsAmount = commentInfo.commentsAmount + 1
        header.setTitle("" + commentInfo!!.replyTotal + "条回复")
        setResultData()
    }

    // Praised shows a red count with the pressed icon, otherwise a dark count with the normal
    // icon; a positive total is shortened by toShortCount.
    internal fun setPraiseState(shineButton: PostShineButton, tvThumbCount: TextView, praise: Boolean, praiseTotal: Int) {
        if (praiseTotal > 0) {
            tvThumbCount.text = TextFormatter.toShortCount(praiseTotal)
        } else {
            tvThumbCount.text = ""
        }
        if (praise) {
            tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
            shineButton.setImageResource(R.drawable.ugc_ic_thumb_press)
        } else {
            tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.text_dark3))
            shineButton.setImageResource(R.drawable.ugc_ic_thumb_normal)
        }
    }
}
