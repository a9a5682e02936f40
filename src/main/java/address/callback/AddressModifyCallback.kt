/*
 * Handles the server reply to an address update. Loading is hidden on both success and failure,
 * and the view is refreshed only when the response reports success. Any unsuccessful reply shows
 * its message as a toast.
 */
package address.callback

import app.ui.callbacks.toast.ToastUtils
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class AddressModifyCallback(private val presenter: AddressCommitPresenter, disposable: CompositeDisposable?) : BaseObserver<Any>(disposable) {

    override fun onSuccess(response: BaseResponse<Any>) {
        AddressCommitPresenter.getCommitView(presenter)?.hideLoading()
        if (response.isSuccess) {
            AddressCommitPresenter.getCommitView(presenter)?.refreshView()
        }
        else {
            ToastUtils.show(response.msg)
        }
    }

    override fun onFail(response: BaseResponse<Any>) {
        AddressCommitPresenter.getCommitView(presenter)?.hideLoading()
        ToastUtils.show(response.msg)
    }

}
