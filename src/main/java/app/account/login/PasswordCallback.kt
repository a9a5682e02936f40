/*
 * Publishes every response, successful or failed, to pwdLoginResult with setValue, so it must run
 * on the main thread and observers read isSuccess or the code themselves.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class PasswordCallback(private val presenter: LoginViewModel, disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
        presenter.pwdLoginResult.value = response
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.pwdLoginResult.value = response
    }
}
