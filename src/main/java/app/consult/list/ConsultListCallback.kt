/*
 * Receives the result of a consult-list request and forwards it to the presenter's view. It passes
 * the presenter's loadingMore and refreshing flags so the view knows which kind of load finished.
 */
package app.consult.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultListBean
import io.reactivex.disposables.CompositeDisposable

class ConsultListCallback(private val presenter: ConsultListPresenter, disposable: CompositeDisposable) : BaseObserver<ConsultListBean>(disposable){
    override fun onFail(tBaseResponse: BaseResponse<ConsultListBean>) {
        presenter.view?.showListError(presenter.loadingMore,presenter.refreshing,tBaseResponse.message)
        presenter.onListFailed()
        // Both flags are cleared only after the view has been called, because they are read as the
        // view call's arguments.
        presenter.loadingMore = false
        presenter.refreshing = false
    }

    override fun onSuccess(baseResponse: BaseResponse<ConsultListBean>) {
        presenter.view?.showList(presenter.loadingMore,presenter.refreshing,baseResponse.data!!)
        presenter.refreshing = false
        presenter.loadingMore = false
    }
}
