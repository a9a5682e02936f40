/*
 * Handles the reply to the widget order saved by postAppIds: on success it tells the attached view
 * that the change went through.
 */
package app.servicemanage

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class ModifyResultCallback(private val presenter: ServiceManagePresenterImpl,  disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        response.message
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        response.isSuccess
        presenter.attachedView()?.onModifyResult(true)
    }

}
