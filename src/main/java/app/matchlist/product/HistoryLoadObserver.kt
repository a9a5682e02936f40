/*
 * Loads the history order list and passes the outcome, with message and items, to the presenter's
 * view through onHistoryListLoaded; the loading indicator is hidden once the stream completes.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryListItemBean
import io.reactivex.disposables.CompositeDisposable

class HistoryLoadObserver(val presenter: MatchProductPresenter, disposable: CompositeDisposable) : BaseObserver<List<HistoryListItemBean>>(disposable) {

    /**
     * Loading is hidden here, not in onSuccess or onFail, so hiding depends on the stream reaching
     * completion.
     */
    override fun onComplete() {
        super.onComplete()
        presenter?.view?.hideLoading()
    }

    override fun onSuccess(data: BaseResponse<List<HistoryListItemBean>>) {
        // Success forwards the server's isSuccess flag, while the failure path always passes false
        // but still hands over any data in the error body.
        presenter?.view?.onHistoryListLoaded(data.isSuccess, data.message, data.data)
    }

    override fun onFail(errorResponse: BaseResponse<List<HistoryListItemBean>>) {
        presenter?.view?.onHistoryListLoaded(false, errorResponse.message, errorResponse.data)
    }
}
