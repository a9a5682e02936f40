/*
 * Receives the order query result as a string and forwards it to the view. It toasts any failure
 * message and closes the loading dialog when the stream completes.
 */
package app.productorder.confirm

import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

//查询订单回调
class OrderStringCallback(
        private val presenter: ConfirmOrderPresenterImpl,
        disposable: CompositeDisposable?
) : BaseObserver<String>(disposable) {
    override fun onFail(response: BaseResponse<String>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<String>) {
        // Null data is ignored, so the view gets no showDetail call.
        response.data?.let {
            presenter.currentView()?.showDetail(it)
        }
    }

    override fun onComplete() {
        super.onComplete()
        (presenter.currentView() as? LoadingDialog)?.hideLoading()

    }
}
