/*
 * Publishes both outcomes to sendSmsResult with setValue, shared with BindCallback and
 * ThirdPartyCallback, so observers there see every such request's response.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class UnbindCallback(private val presenter: LoginViewModel,disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.sendSmsResult.value = response
    }
    override fun onFail(response: BaseResponse<Any>) {
        presenter.sendSmsResult.value = response
    }
}
