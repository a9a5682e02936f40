/*
 * Reports a poster-list response to the presenter's view, passing the presenter's loadingMore and
 * refreshing flags so the view knows which kind of load finished, then clears both flags for the
 * next request.
 */
package app.consult.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultListBean
import io.reactivex.disposables.CompositeDisposable

class ConsultListCallback2(private val presenter: ConsultListPresenter,disposable: CompositeDisposable) :  BaseObserver<ConsultListBean>(disposable)  {
    override fun onFail(tBaseResponse: BaseResponse<ConsultListBean>) {
        presenter.view?.showListError(presenter.loadingMore,presenter.refreshing,tBaseResponse.message)
        // Must run before the flags are cleared, because it reads loadingMore to step a failed
        // page back.
        presenter.onListFailed()
        presenter.loadingMore = false
        presenter.refreshing = false
    }

    override fun onSuccess(baseResponse: BaseResponse<ConsultListBean>) {
        presenter.view?.showList(presenter.loadingMore,presenter.refreshing,baseResponse.data)
        presenter.refreshing = false
        presenter.loadingMore = false
    }

}
