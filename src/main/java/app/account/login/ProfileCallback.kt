/*
 * Publishes both outcomes to pwdLoginResult with setValue, the same LiveData PasswordCallback
 * feeds, so both requests reach the same observers on the main thread.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ProfileCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
        presenter.pwdLoginResult.value = response
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.pwdLoginResult.value = response
    }
}
