/*
 * Drives the requests behind the confirm-order screen. Each call runs on the IO scheduler,
 * delivers on the main thread and passes the result to a callback, which reports through
 * currentView(). A successful order creation goes on to call queryOrder. All subscriptions share
 * the presenter's disposable container. The loading dialog is shown only when the view also
 * implements LoadingDialog.
 */
package app.productorder.confirm

import app.fragment.loading.LoadingDialog
import app.mall.order.OrderApiManager
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import d.n.t.a.product.ProductApi
import com.dalsabex.address.bean.MerchantAddressBean

/**
 * 确认下单界面业务
 * */
class ConfirmOrderPresenterImpl : BasePresenter<ConfirmOrderView>(), ConfirmOrderPresenter {

    //region Field
    companion object {
        //ID数组
        const val EXTRA_PRODUCT_IDS = "ids"

        //下单来源
        const val EXTRA_ORDER_SOURCE = "source"
    }
    //endregion

    //region Function
    //供回调类获取当前界面
    fun currentView(): ConfirmOrderView? = getView()

    //加载商品信息
    fun queryProduct(position: Int, ids: String?, jsonArray: String?
                     , id: String?, shareCode: String?) {
        //加载框
        (getView() as? LoadingDialog)?.showLoading()

        // Arguments are matched by parameter name, so shareCode is sent as the quantity. Position
        // is also handed to the callback, which passes it on to showProduct.
        ProductApi.getService.productOrderConfirm(
                cartItemIds = ids, orderNum = jsonArray, orderConfirmSource = position, productId = id, quantity = shareCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(ProductLoadCallback(this,position,disposable))
    }

    //提交订单
    fun submitOrder(productOrderStr: String) {
        //加载框
        (getView() as? LoadingDialog)?.showLoading()

        ProductApi.getService.createProductOrder(productOrderStr = productOrderStr)
                .compose(RxSchedulers.ioToMain())
                .subscribe(CreateOrderCallback(this, disposable))
    }

    /**
     * 查询订单状态
     */
    fun queryOrder(orderId: String) {
        // No loading dialog is opened here. The one opened by submitOrder stays up until
        // OrderStringCallback completes.
        OrderApiManager.api.toCloudPay(orderId = orderId, orderType = "SP")
                .compose(RxSchedulers.ioToMain())
                .subscribe(OrderStringCallback(this,disposable))
    }

    /**
     * 更新地址
     */
    fun saveAddress(address: MerchantAddressBean) {
        ProductApi.getService.checkProductCover(
                province = address.provinces,
                city = address.city,
                area = address.area)
                .compose(RxSchedulers.ioToMain())
                .subscribe(AddressSaveCallback(this, address, disposable))
    }
    //endregion
}
