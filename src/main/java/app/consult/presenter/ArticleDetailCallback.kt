/*
 * Routes the article-detail response to the ConsultView that the presenter has attached, sending
 * the data on success and the server message on failure. If no view is attached, attachedView()
 * returns null and the result is dropped.
 */
package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ArticleDetailCallback(private val presenter:ConsultArticlePresenter,disposable: CompositeDisposable) : BaseObserver<ConsultDetailBean>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<ConsultDetailBean>) {
        presenter.attachedView()?.showArticleDetail(response.data)
    }
    override fun onFail(response: BaseResponse<ConsultDetailBean>) {
        presenter.attachedView()?.showDetailFailed(response.message)
    }
}
