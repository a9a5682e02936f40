/*
 * Publishes both successful and failed responses to the view model's sendSmsResult with setValue,
 * so it must run on the main thread and observers check the outcome themselves.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class BindCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.sendSmsResult.value = response
    }

    override fun onFail(response: BaseResponse<Any>) {
        presenter.sendSmsResult.value = response
    }
}
