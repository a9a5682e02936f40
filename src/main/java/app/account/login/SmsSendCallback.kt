/*
 * Posts both success and failure responses to resetPwdResult with postValue, so it may run off the
 * main thread, and observers see the value asynchronously and check the outcome themselves.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SmsSendCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.resetPwdResult.postValue(response)
    }

    override fun onFail(response: BaseResponse<Any>) {
        presenter.resetPwdResult.postValue(response)
    }
}
