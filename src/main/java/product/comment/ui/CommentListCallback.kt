/*
 * Handles each comment-page response for CommentListPresenter and reads the presenter's pageNo to
 * tell the first page from later ones. A failed first page goes to the view's error state, while a
 * failed later page is only toasted. The callback also stores its subscription on the presenter,
 * so refresh can cancel a page request still in flight.
 */
package product.comment.ui

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.ProductCommentListBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CommentListCallback(val presenter: CommentListPresenter,disposable: CompositeDisposable) : BaseObserver<ProductCommentListBean>(disposable) {
    override fun onFail(response: BaseResponse<ProductCommentListBean>) {
        if (presenter.pageNo == 1) {
            presenter.view?.showError(response.message)
        } else {
            ToastUtils.show(response.message)
        }
        // Stepped back after the check, so the next load asks for the failed page again.
        presenter.pageNo--
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // Kept so that CommentListPresenter.refresh can dispose this request before asking for
        // page 1.
        presenter.listDisposable=d
    }

    override fun onSuccess(response: BaseResponse<ProductCommentListBean>) {
     // pageNo == 1 is passed as isRefresh; for example, page 3 arrives with false.
     presenter.view?.showComments(presenter.pageNo == 1,response.data!!)

    }

}
