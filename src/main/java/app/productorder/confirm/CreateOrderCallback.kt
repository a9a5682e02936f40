/*
 * Handles the create-order response. On failure it hides the loading dialog and shows the server
 * message. On success it tells listeners the cart changed and starts the order status query,
 * leaving the dialog open for that request.
 */
package app.productorder.confirm

import app.event.EventBus
import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.event.CartProductChangedEvent
import com.hikvision.security.support.bean.CreateProductOrderBean
import io.reactivex.disposables.CompositeDisposable

//创建订单回调
class CreateOrderCallback(
        private val presenter: ConfirmOrderPresenterImpl,
        disposable: CompositeDisposable?
) : BaseObserver<CreateProductOrderBean>(disposable) {

    override fun onFail(response: BaseResponse<CreateProductOrderBean>) {
        (presenter.currentView() as? LoadingDialog)?.hideLoading()
        presenter.currentView()?.showError(response.message!!)
    }

    override fun onSuccess(response: BaseResponse<CreateProductOrderBean>) {
        EventBus.getInstance().post(CartProductChangedEvent())
        // The dialog opened by submitOrder is closed later by OrderStringCallback.
        presenter.queryOrder(response.data!!.orderId)
    }
}
