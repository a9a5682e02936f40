package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import h.b.c.a_2

/**
 * Both outcomes report only the response code, so the view decides success by its value.
 */
class CommentArticleCallback(private val presenter:ConsultArticlePresenter,disposable: a_2) : BaseObserver<Any>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.attachedView()?.showCommentResult(response.code)
    }
    override fun onFail(response: BaseResponse<Any>) {
        presenter.attachedView()?.showCommentResult(response.code)
    }
}
