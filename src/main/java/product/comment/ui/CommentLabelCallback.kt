/*
 * Receives the comment-label request result for CommentListPresenter: a failure toasts the server
 * message, and a success hands the labels to the attached view.
 */
package product.comment.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.CommentLabelBean
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class CommentLabelCallback(val presenter: CommentListPresenter, disposable: CompositeDisposable) : BaseObserver<CommentLabelBean>(disposable) {

    override fun onFail(response: BaseResponse<CommentLabelBean>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<CommentLabelBean>) {
        // With no view attached nothing is shown; a null data field on success throws here.
        presenter.view?.showLabels(response.data!!)
    }

}
