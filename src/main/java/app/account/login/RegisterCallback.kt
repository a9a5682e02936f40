package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.network.SimpleObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Publishes every response to smsLoginResult: the register page's observer branches on its code
 * (0 registered, 10109 new phone, 10103, 10904, else the message).
 */
class RegisterCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : SimpleObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        // Direct value assignment, so this must run on the main thread.
        presenter.smsLoginResult.value = response
    }

    override fun onFail(response: BaseResponse<Any>) {
        presenter.smsLoginResult.value = response
    }
}
