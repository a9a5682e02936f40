/*
 * Passes the B2B login request's outcome back to B2bLoginViewModel. A successful response's data
 * goes to AccountHelper with GoHomeB2bAction as the follow-up. A failure shows the response
 * message as a toast. Completion sets status 2 so the loading dialog closes.
 */
package account.b2b

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper
import io.reactivex.disposables.CompositeDisposable

class B2bLoginObserver(private val viewModel: B2bLoginViewModel,
                       disposable: CompositeDisposable?
) : BaseObserver<Any>(disposable) {

    override fun onComplete() {
        super.onComplete()
        viewModel.setStatus(2)
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.showToast(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        AccountHelper.handlingSwitchResult(response.data!!, null, GoHomeB2bAction.instance)
    }
}
