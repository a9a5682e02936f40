/*
 * Reports only the response code of a comment submission to the attached view, with the same call
 * for success and failure, so the view must tell the two apart by that code.
 */
package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class CommentArticleCallback(private val presenter:ConsultArticlePresenter,disposable: CompositeDisposable) : BaseObserver<Any>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.attachedView()?.showCommentResult(response.code)
    }
    override fun onFail(response: BaseResponse<Any>) {
        presenter.attachedView()?.showCommentResult(response.code)
    }
}
