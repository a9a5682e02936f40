/*
 * Starts each confirm-order network call through OrderApiManager and applies the shared scheduler
 * transform. It then subscribes a callback that holds this presenter and its disposable container.
 * Callbacks reach the screen through the presenter's view, which may be null. Ordering follows a
 * chain: createOrder shows loading, CreateOrderCallback passes the new orderId to requestPayInfo,
 * and OrderNumberCallback opens the pay page and hides loading on completion.
 */
package app.order.packageconfirm

import com.dalsabex.address.bean.MerchantAddressBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.CreateOrderParamsBean
import app.mvp.BasePresenter
import app.util.GsonUtil
import app.net.rx.RxSchedulers
import app.mall.order.OrderApiManager

class ConfirmOrderPresenter : BasePresenter<ConfirmOrderView>(), ConfirmOrderContract {

    /**
     * Fetches package confirm info for the given package id and combined SKU string. The
     * showLoading here is matched by hideLoading in ConfirmOrderCallback on both success and
     * failure.
     */
    public fun addProductToCart(productId: Int, skuId: String) {
        view?.showLoading()
        OrderApiManager.api
                .fetchPackageOrderConfirmInfo(packageId = productId, combineIds = skuId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ConfirmOrderCallback(this, disposable))
    }

    /**
     * 加载响应的服务商数据
     */
    public fun loadServiceDealer(dealerNo: String, addressBean: MerchantAddressBean, scene: Int, time: String?, serveType: String) {
        // No loading indicator is shown for this call. DealerSelectCallback keeps dealerNo and
        // reports to showDealerInfo both on success with data and on failure.
        OrderApiManager.api
                .fetchSroUserInfo(
                        dealerNo,
                        addressBean.provinces,
                        addressBean.city,
                        addressBean.area,
                        scene,
                        time,
                        serveType
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(DealerSelectCallback(this, dealerNo, disposable))
    }

    fun submitAddress(type: Int?, addressBean: MerchantAddressBean, sceneId: Int?, remark: String?, channel: Int?) {
        // SroUserAddressCallback keeps addressBean so the view can show it alongside the result,
        // or fall back to it when there is no data.
        OrderApiManager.api
                .fetchSroDealer(addressBean.id, sceneId, remark, channel, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SroUserAddressCallback(this, addressBean, disposable))
    }

    public fun createOrder(params: CreateOrderParamsBean) {
        view?.showLoading()
        // The params are serialized with GsonUtil into one string and sent as the packageOrderStr
        // field.
        OrderApiManager.api.createOrder(
                packageOrderStr = GsonUtil.GsonString(params)
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(CreateOrderCallback(this, disposable))
    }

    public fun requestPayInfo(orderNum: String) {
        // The order type is fixed to TZ. The loading that createOrder started stays up until
        // OrderNumberCallback completes.
        OrderApiManager.api.toCloudPay(orderId = orderNum, orderType = "TZ")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(OrderNumberCallback(this, disposable))
    }
}
