/*
 * Lets the user write a reply. initViews reads the target ids, comment type and nickname from the
 * intent, sets the title and attaches the listeners. A text watcher enables the send button only
 * for non-blank input. sendComment posts the text through replyComment, composes it with
 * RxSchedulers.ioToMain() and hands the result to ReplyPostCallback.
 */
package com.hikvision.ugc.comments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.ugc.R

import app.comment.ReplyCommentsCloseListener
import app.comment.ReplyCommentsSendListener
import app.comment.ReplyPostCallback
import app.ugc.api.UgcApi
import app.net.rx.RxSchedulers

import kotlinx.android.synthetic.main.ugc_activity_reply_comments.*

@Route(path = "/ugc/ReplyCommentsActivity")
class ReplyCommentsActivity : BaseSupportActivity() {

    private var postId: Long = 0L
    var commentId = 0L
    var replyUserId = 0
    var replyCommentId = 0L
    var commentType = 0
    var nickName: String? = null

    // Trimming means input such as "   " leaves tvSend disabled.
    private inner class SendButtonWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val comment = s.trim()
            tvSend.isEnabled = comment.isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    // Each id is sent only when positive; the -1 defaults from initViews become null, e.g.
    // replyUserId -1 is sent as null.
    fun sendComment() {
        // the last parameter of replyComment keeps its default value
        UgcApi.getService().replyComment(
            postId,
            if (commentId > 0) commentId else null,
            if (replyUserId > 0) replyUserId else null,
            if (replyCommentId > 0) replyCommentId else null,
            etInputComment.text.toString(),
            commentType
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(ReplyPostCallback(null))
    }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        postId = intent.getLongExtra("postId", 0L)
        // -1 marks an absent extra here, while a missing postId stays 0 and is sent as it is.
        commentId = intent.getLongExtra("commentId", -1L)
        replyUserId = intent.getIntExtra("replyUserId", -1)
        replyCommentId = intent.getLongExtra("replyCommentId", -1L)
        commentType = intent.getIntExtra("commentType", 0)
        nickName = intent.getStringExtra("nickName")
        // Without a nickname the title keeps its layout text.
        if (!nickName.isNullOrEmpty()) {
            tvTitle.text = "回复$nickName"
        }
        ivBack.setOnClickListener(ReplyCommentsCloseListener(this))
        etInputComment.addTextChangedListener(SendButtonWatcher())
        tvSend.setOnClickListener(ReplyCommentsSendListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initViews, whose synthetic view accessors look views
        // up in it.
        setContentView(R.layout.ugc_activity_reply_comments)
        initViews()
    }
}
