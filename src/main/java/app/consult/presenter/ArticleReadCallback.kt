package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import h.b.c.a_2

/**
 * Fire-and-forget. Neither outcome reaches the view.
 */
class ArticleReadCallback(private val presenter:ConsultArticlePresenter,disposable: a_2) : BaseObserver<Any>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<Any>) {
//NOOP
    }
    override fun onFail(response: BaseResponse<Any>) {
//NOOP
    }
}
