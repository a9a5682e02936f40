/*
 * Handles the reply to a delete request. On success it passes the deleted ids to the view's
 * showSelectedItems. On failure it only shows a toast, so the view is left unchanged.
 */
package app.cart.manage

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse

/**删除商品回调*/
class DeleteProductCallback(
        /**presenter*/
        private val presenter: CartPresenter, private val skuIds: List<Int>, disposable: io.reactivex.disposables.CompositeDisposable) :
        BaseObserver<Int>(disposable) {

    override fun onFail(response: BaseResponse<Int>) {
        if (response.code == -999) {
            ToastUtils.show("系统繁忙，请稍后重试")
        } else {
            ToastUtils.show(response.message)
        }
    }

    override fun onSuccess(response: BaseResponse<Int>) {
        presenter.getView()?.showSelectedItems(skuIds)
    }

}
