/*
 * Reports a learning-video list response to the presenter's view along with the loadingMore and
 * refreshing flags, then clears both flags.
 */
package app.consult.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultListBean
import io.reactivex.disposables.CompositeDisposable

class LearningVideoListCallback(private val presenter: ConsultListPresenter,disposable: CompositeDisposable) : BaseObserver<ConsultListBean>(disposable) {
    override fun onFail(tBaseResponse: BaseResponse<ConsultListBean>) {
        presenter.view?.showListError(presenter.loadingMore,presenter.refreshing,tBaseResponse.message)
        // Runs while loadingMore is still set, so a failed load-more steps the page back: page 3
        // becomes 2, and the retry asks for 3 again.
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
