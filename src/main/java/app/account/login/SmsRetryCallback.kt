/*
 * Posts every response to verifyCodeResult and toasts: a fixed text chosen by isSuccess on
 * success, or the response message on failure, in which case the toast comes before the post.
 */
package app.account.login

import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SmsRetryCallback(private val presenter: LoginViewModel, disposable: CompositeDisposable) :
    BaseObserver<Any>(disposable) {
    /**
     * postValue lets this run off the main thread; observers receive the value later on the main
     * thread.
     */
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.verifyCodeResult.postValue(response)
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
