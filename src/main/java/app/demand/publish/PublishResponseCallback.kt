/*
 * Observer for the publish request that reports back through the presenter's attached view. Either
 * outcome first hides loading. Success then passes null to showError, and failure passes the
 * response message. When the view is null, both calls are skipped.
 */
package app.demand.publish

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class PublishResponseCallback(private val presenter: DemandPublishPresenterImpl, disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        DemandPublishPresenterImpl.viewOf(this.presenter)?.hideLoading()
        DemandPublishPresenterImpl.viewOf(this.presenter)?.showError(null)
    }

    override fun onFail(response: BaseResponse<Any>) {
        DemandPublishPresenterImpl.viewOf(this.presenter)?.hideLoading()
        DemandPublishPresenterImpl.viewOf(this.presenter)?.showError(response.message)
    }
}
