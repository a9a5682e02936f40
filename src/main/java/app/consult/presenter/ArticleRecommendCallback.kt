/*
 * Sends the related-articles response from loadArticleRecommend to the attached view, passing the
 * item list on success and the response message on failure. If no view is attached, both outcomes
 * are dropped.
 */
package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ArticleRecommendCallback(private val presenter:ConsultArticlePresenter,disposable: CompositeDisposable) : BaseObserver<List<ConsultListItemBean>>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<List<ConsultListItemBean>>) {
        presenter.attachedView()?.showRecommendList(response.data)
    }
    override fun onFail(response: BaseResponse<List<ConsultListItemBean>>) {
        presenter.attachedView()?.showRecommendFailed(response.message)
    }
}
