/*
 * Handles the add-to-cart response: on success it reloads the cart through the view model, shows a
 * toast and posts a refresh event on the default EventBus; on failure it shows the server message.
 */
package app.product.detail2

import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

internal class AddCartCallback(
    private val viewModel: ProductDetailViewModel,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onSuccess(response: BaseResponse<Any>) {
        if (response.isSuccess) {
            viewModel.reloadCart()

            ToastUtils.show("添加购物车成功")
            try {
                // The event class is looked up by name at run time, so any failure to find or
                // create it is swallowed and the cart reload still happens.
                val refreshCartEvent = Class.forName("com.hikvision.security.support.event.RefreshCartEvent")
                EventBus.getDefault().post(refreshCartEvent.newInstance())
            } catch (e: Exception) {
                // the event class may be absent from the build
            }
        }
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }
}
