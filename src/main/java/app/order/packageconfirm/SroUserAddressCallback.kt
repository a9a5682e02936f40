/*
 * Handles the address submission result. With data, the view gets the provider info plus the
 * submitted address. With no data, or on failure, it falls back to showing that address as the
 * default and toasts a message. The address is captured at construction so every path can hand it
 * back.
 */
package app.order.packageconfirm

import com.dalsabex.address.bean.MerchantAddressBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroUserBean
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils

class SroUserAddressCallback(
        private val presenter: ConfirmOrderPresenter,
        private val address: MerchantAddressBean,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<SroUserBean>(disposable) {

    override fun onSuccess(response: BaseResponse<SroUserBean>) {
        val data = response.data
        if (data != null) {
            presenter.view?.showSroUser(data, address)
        } else {
            // Empty data counts as no coverage: the toast says the service is not yet available
            // here.
            presenter.view?.showDefaultAddress(address)
            ToastUtils.show("服务暂未覆盖")
        }
    }

    override fun onFail(response: BaseResponse<SroUserBean>) {
        presenter.view?.showDefaultAddress(address)
        ToastUtils.show(response.message)
    }
}
