/*
 * Unlike WxLoginCallback, publishes every result, code 10128 included, to sendSmsResult with
 * setValue, which needs the main thread, then runs the optional onFinish after either outcome.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.WxLoginResult
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class WxLoginDialogCallback(private val presenter: LoginViewModel, private val onFinish:(()->Unit)?, disposable: CompositeDisposable) : BaseObserver<WxLoginResult>(disposable) {
    override fun onSuccess(response: BaseResponse<WxLoginResult>) {
        presenter.sendSmsResult.setValue(response)
        onFinish?.invoke()
    }

    override fun onFail(response: BaseResponse<WxLoginResult>) {
        presenter.sendSmsResult.setValue(response)
        onFinish?.invoke()
    }
}
