/*
 * Relays the published-demand list response to the presenter's current view, if one is attached. A
 * failure passes its message with a null list; a success passes the data with a null message.
 */
package demand.published.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.demandpurchase.bean.DemandPublishedBean
import io.reactivex.disposables.CompositeDisposable

class PublishedCallback(
    private val presenter: PublishedPresenter,
    private val silent: Boolean,
    disposable: CompositeDisposable
) : BaseObserver<List<DemandPublishedBean>>(disposable) {

    override fun onFail(response: BaseResponse<List<DemandPublishedBean>>) {
        presenter.view?.showPublishedList(response.message, null)
    }

    override fun onSuccess(response: BaseResponse<List<DemandPublishedBean>>) {
        presenter.view?.showPublishedList(null, response.data)
    }

    override fun onComplete() {
        super.onComplete()
        // Silent loads never showed the loading indicator, so they skip hiding it here.
        if (!silent) {
            presenter.view?.hideLoading()
        }
    }
}
