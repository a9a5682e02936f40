/*
 * Publishes both outcomes to sendSmsResult with setValue, the LiveData BindCallback and
 * UnbindCallback also feed, so it must run on the main thread.
 */
package app.account.login

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ThirdPartyCallback(private val presenter: LoginViewModel, disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.sendSmsResult.value = response
    }

    override fun onFail(response: BaseResponse<Any>) {
        presenter.sendSmsResult.value = response
    }
}
