/*
 * Observer for the article thumb-up request that ignores both outcomes, so the view gets no
 * feedback; its subscription is still added to the presenter's disposable.
 */
package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ArticleThumbUpCallback(private val presenter:ConsultArticlePresenter,disposable: CompositeDisposable) : BaseObserver<Any>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<Any>) {
//NOOP
    }
    override fun onFail(response: BaseResponse<Any>) {
//NOOP
    }
}
