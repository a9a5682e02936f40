/*
 * Loads one history order's detail and passes it to the view through onHistoryDetailLoaded,
 * echoing isRefresh so the view knows whether to replace or extend its content.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryDetailBean
import io.reactivex.disposables.CompositeDisposable

class MatchDetailObserver(val presenter: MatchProductPresenter,
                          val isRefresh: Boolean,
                          val keepLoading : Boolean,
                          disposable: CompositeDisposable) :BaseObserver<HistoryDetailBean>(disposable) {
    override fun onComplete() {
        super.onComplete()
        // When keepLoading is true the indicator is left showing, so a caller that chains a
        // further request can keep one continuous loading state.
        if(!keepLoading){
            presenter?.view?.hideLoading()
        }
    }
    override fun onSuccess(data: BaseResponse<HistoryDetailBean>) {
        // No message is passed on success; only the failure path forwards the response message.
        presenter?.view?.onHistoryDetailLoaded(data.isSuccess,isRefresh, null,data.data)
    }

    override fun onFail(errorResponse: BaseResponse<HistoryDetailBean>) {
        presenter?.view?.onHistoryDetailLoaded(false, isRefresh,errorResponse.message,errorResponse.data)
    }
}
