/*
 * Handles the detail response by always sending it to the view first. On success, a refresh
 * empties the presenter's product list, and any returned rows are then appended, so a refresh
 * replaces the old rows and a first load fills a list that was already cleared. On completion the
 * loading indicator is hidden only for non-refresh loads, because only those showed it.
 */
package app.matchlist.history.detail

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryDetailBean
import io.reactivex.disposables.CompositeDisposable

class HistoryDetailCallback(
    private val presenter: HistoryMatchListDetailPresenter,
    private val isRefresh: Boolean,
    disposable: CompositeDisposable
) : BaseObserver<HistoryDetailBean>(disposable) {

    override fun onSuccess(bean: BaseResponse<HistoryDetailBean>) {
        presenter.view?.showDetail(bean.isSuccess, null, bean.data)
        if (isRefresh) presenter.products.clear()
        if (!bean.data?.rows.isNullOrEmpty())
            // A refresh clears products first, so its rows replace the earlier ones.
            presenter.products.addAll(bean.data?.rows!!)
    }

    override fun onFail(bean: BaseResponse<HistoryDetailBean>) {
        presenter.view?.showDetail(false, bean.message, bean.data)
    }

    override fun onComplete() {
        super.onComplete()
        if (!isRefresh) {
            presenter.view?.hideLoading()
        }
    }
}
