/*
 * Observes the seckill confirm request and passes its outcome to the seckill presenter's view.
 */
package app.order.confirm.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

internal class SecKillCallback(private val presenter: SecKillPresenterImpl,
                               disposable: CompositeDisposable) : BaseObserver<SecKillConfirmBean.DataBean>(disposable) {

    override fun onSuccess(response: BaseResponse<SecKillConfirmBean.DataBean>) {
        // A success response without data is shown through showError with the server message. A
        // null view means neither call runs.
        if (response.data != null) {
            presenter.view?.showSecKill(response.data!!)
        } else {
            presenter.view?.showError(response.message)
        }
    }

    override fun onFail(response: BaseResponse<SecKillConfirmBean.DataBean>) {
        presenter.view?.showError(response.message)
    }
}
