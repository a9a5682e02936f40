package app.servicemanage

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import h.b.c.a_2

/**
 * Reports success to the view; failure leaves the view untouched.
 */
class ModifyResultCallback(private val presenter: ServiceManagePresenterImpl,  disposable: a_2) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        response.message
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        response.isSuccess
        presenter.attachedView()?.onModifyResult(true)
    }

}
