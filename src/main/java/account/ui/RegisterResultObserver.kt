/*
 * Passes both success and failure responses of the register request unchanged to
 * handleRegisterResponse, so RegisterIdentifyCodeActivity must tell the two apart. Completion is
 * left to BaseObserver's default handling.
 */
package account.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.account.ui.RegisterIdentifyCodeActivity
import io.reactivex.disposables.CompositeDisposable

class RegisterResultObserver(private val activity: RegisterIdentifyCodeActivity,
        disposable: CompositeDisposable?
) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        activity.handleRegisterResponse(response)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        activity.handleRegisterResponse(response)
    }

}
