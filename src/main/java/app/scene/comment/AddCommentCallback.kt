/*
 * Shows the user the outcome of an add-comment request as a toast: one text on success and another
 * on failure. The presenter it holds is never read here.
 */
package app.scene.comment

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class AddCommentCallback(val presenter: CommentPresenterImpl, d: CompositeDisposable)
: BaseObserver<Any>(d) {

    override fun onSuccess(response: BaseResponse<Any>) {
        ToastUtils.show("评论成功")
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show("评论失败")
    }
}
