/*
 * Reports the outcome of a comment submission only through a fixed toast for success or failure;
 * the presenter and response contents go unused.
 */
package consult.comments

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class CommentSubmitCallback(private val presenter: CommentsPresenter, disposable: CompositeDisposable) : BaseObserver<Any>(disposable){
    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show("评论失败")
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        ToastUtils.show("评论成功")
    }

}
