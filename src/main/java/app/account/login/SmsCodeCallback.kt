/*
 * Posts every response to verifyCodeResult and shows a toast; postValue allows calls from any
 * thread, and observers receive the value later on the main thread.
 */
package app.account.login

import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SmsCodeCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.verifyCodeResult.postValue(response)
        // A response can reach onSuccess without isSuccess being true, and that case gets the
        // second fixed toast instead.
        if (response.isSuccess) {
            ToastUtils.showToast("短信已发送")
        } else {
            ToastUtils.showToast("短信接口异常")
        }
    }

    override fun onFail(response: BaseResponse<Any>) {

        ToastUtils.showToast(response.msg)
        presenter.verifyCodeResult.postValue(response)
    }
}
