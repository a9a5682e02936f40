/*
 * Handles the add-to-cart reply. A failure toasts the server message; a success toasts, announces
 * a cart change on the default EventBus, then reloads the view model's first page.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.hikvision.product.bean.event.CartProductChangedEvent

class AddToCartCallback(
    val viewModel: ProductViewModel,
    disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<Int>(disposable) {
    override fun onFail(response: BaseResponse<Int>) {
        ToastUtils.showToast(response.message)
    }

    /**
     * Unlike AddSuccessCallback, this does not check isSuccess before acting.
     */
    override fun onSuccess(response: BaseResponse<Int>) {
        ToastUtils.showToast("成功加入购物车")
        EventBus.getDefault().post(CartProductChangedEvent())
        viewModel.loadFirstPage()
    }
}
