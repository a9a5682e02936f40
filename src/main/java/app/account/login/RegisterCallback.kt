package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.network.SimpleObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Publishes only successful responses to smsLoginResult; failures are left to SimpleObserver's own
 * handling.
 */
class RegisterCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : SimpleObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        // Direct value assignment, so this must run on the main thread.
        presenter.smsLoginResult.value = response
    }
}
