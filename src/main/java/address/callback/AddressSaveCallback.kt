/*
 * Handles the server reply to adding a new address in the same way as the update callback. Loading
 * is hidden in both paths, the view refreshes only on a successful response, and otherwise the
 * message is toasted.
 */
package address.callback

import app.ui.callbacks.toast.ToastUtils
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class AddressSaveCallback(private val presenter: AddressCommitPresenter, disposable: CompositeDisposable?) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        AddressCommitPresenter.getCommitView(presenter)?.hideLoading()
        ToastUtils.show(response.msg)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        AddressCommitPresenter.getCommitView(presenter)?.hideLoading()
        if (response.isSuccess) {
            AddressCommitPresenter.getCommitView(presenter)?.refreshView()
        }
        else {
            ToastUtils.show(response.msg)
        }
    }
}
