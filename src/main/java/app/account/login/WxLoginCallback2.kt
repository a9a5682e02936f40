/*
 * Publishes every WxLoginResult response, success or failure alike, into the owner's sendSmsResult
 * value and then runs the optional callback, so observers see both outcomes the same way.
 */
package app.account.login

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.WxLoginResult

class WxLoginCallback2(private val owner: LoginViewModel, private val callback: (() -> Unit)?, disposable: io.reactivex.disposables.CompositeDisposable?) : BaseObserver<WxLoginResult>(disposable) {

    override fun onSuccess(response: BaseResponse<WxLoginResult>) {
        owner.sendSmsResult.setValue(response)
        callback?.invoke()
    }

    override fun onFail(response: BaseResponse<WxLoginResult>) {
        owner.sendSmsResult.setValue(response)
        callback?.invoke()
    }
}
