/*
 * Collects comment and reply text through a lazily built dialog and posts it to the comment
 * service. setReplyTarget stores the topic, reply target and mode in fields, and the dialog's
 * submit lambda reads those fields at send time, so it should run before showDialog. The request
 * runs on an IO scheduler, and the result reaches the nested observer on the main thread, which
 * notifies the PostActionCallback, clears input and toasts on success, or toasts the error
 * message.
 */
package app.comment

import android.annotation.SuppressLint
import android.app.Activity
import app.ugc.api.UgcApi
import app.ugc.util.InputValidator
import app.http.result.ApiCallback
import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.ui.comment.CommentDialog as AddCommentDialog
import app.ui.callbacks.toast.ToastUtils
import ugc.post.toolbar.PostActionCallback

class CommentInputHelper(private val activity: Activity, private val callback: PostActionCallback) {

    companion object

    private var topicId: Long = 0
    private var replyToUserId: Long? = null
    private var replyToFloor: Int? = null
    private var replyCommentId: Long? = null
    private var mode: Int = 0

    /**
     * Created on first access by showDialog or setReplyTarget; input rejected by
     * InputValidator.isValid is dropped without sending a request.
     */
    private val dialog: AddCommentDialog by lazy {
        AddCommentDialog(activity) {
            if (InputValidator.isValid(it)) {
                sendComment(topicId, replyToUserId, replyToFloor, replyCommentId, it, mode)
            }
        }
    }

    fun showDialog() {
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun setReplyTarget(topicId: Long, userId: Long? = null, floor: Int? = null, commentId: Long? = null, type: Int, userName: String? = null) {
        this.topicId = topicId
        this.replyToUserId = userId
        this.replyToFloor = floor
        this.replyCommentId = commentId
        this.mode = type

        // A non-empty user name wins and returns early, so mode 1 text is skipped; with neither
        // case, the previous hint and title remain.
        if (!userName.isNullOrEmpty()) {
            dialog.setHint("回复@$userName")
            dialog.setTitleText("回复$userName")
            return
        }

        if (1 == type) {
            dialog.setHint("给你一个神评的机会")
            dialog.setTitleText("发评论")
        }
    }

    private fun sendComment(topicId: Long, userId: Long?, floor: Int?, commentId: Long?, content: String, type: Int) {
        UgcApi.getService().replyComment(topicId, userId, floor, commentId, content, type)
            .compose(RxSchedulers.ioToMain())
            .subscribe(SubmitCommentObserver(this, topicId, null))
    }

    private class SubmitCommentObserver(private val helper: CommentInputHelper, private val topicId: Long, disposable: io.reactivex.disposables.CompositeDisposable?) : ApiCallback<Any>(disposable) {
        override fun dispatchResult(response: Resource<Any>) {
            when (response) {
                is Resource.Success -> {
                    helper.callback.onShareCountChanged(topicId)
                    helper.dialog.clearInput()
                    ToastUtils.showToast("评论成功")
                }
                is Resource.Error -> ToastUtils.showToast(response.message)
                else -> {}
            }
        }
    }
}
