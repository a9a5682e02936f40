package app.order

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Passes the returned count to onPackageStatus; a response without data is ignored, so no dialog or
 * navigation follows.
 */
class PackageStatusCallback(
    val presenter: OrderPresenter,
    val position: Int, disposable: CompositeDisposable
) :
    BaseObserver<Int>(disposable) {
    override fun onFail(response: BaseResponse<Int>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<Int>) {
        if (null != response.data) {
            val count = response.data!!
            presenter.getView()?.onPackageStatus(position, count)
        }
    }

    override fun onComplete() {
        super.onComplete()
        presenter.getView()?.hideLoading()
    }
}
