/*
 * Handles the result of one SKU's quantity change. On failure it shows a toast, then asks the
 * presenter's view to show the settle result for that SKU. On success it does nothing.
 */
package app.cart.manage

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse

/**
 * Result of a quantity change; a failed change puts the row's previous quantity back.
 */
class ModifyQuantityCallback(
        private val presenter: CartPresenter,
        private val skuId: Int,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<Int>(disposable) {

    override fun onFail(response: BaseResponse<Int>) {
        // Code -999 gets a fixed busy message in place of the server's own message.
        if (response.code == -999) {
            ToastUtils.show("系统繁忙，请稍后重试")
        } else {
            ToastUtils.show(response.message)
        }
        // When the presenter has no view, getView() is null and nothing is redrawn.
        presenter.getView()?.showSettleResult(skuId)
    }

    override fun onSuccess(response: BaseResponse<Int>) {
    }
}
