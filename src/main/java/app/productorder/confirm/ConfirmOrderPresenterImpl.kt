package app.productorder.confirm

import app.loading.LoadingDialog
import app.mall.order.OrderApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import d.n.t.a.product.ProductService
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

        // All lookup keys are passed through as given, and null ones are not filtered here.
        // Results return on the main thread.
        ProductService.service.getProductInfo(
                ids = ids, jsonArray = jsonArray, position = position, id = id, shareCode = shareCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(ProductLoadCallback(this,position,getDisposables()))
    }

    //提交订单
    fun submitOrder(productOrderStr: String) {
        //加载框
        (getView() as? LoadingDialog)?.showLoading()

        // The loading dialog opened here is closed only after the follow-up order query completes,
        // or on failure.
        ProductService.service.commitOrder(productOrderStr = productOrderStr)
                .compose(RxSchedulers.ioToMain())
                .subscribe(CreateOrderCallback(this, getDisposables()))
    }

    /**
     * 查询订单状态
     */
    fun queryOrder(orderId: String) {
        // The order type is fixed at "SP" for every lookup from this screen.
        OrderApi.service.getOrderString(orderId = orderId, orderType = "SP")
                .compose(RxSchedulers.ioToMain())
                .subscribe(OrderStringCallback(this,getDisposables()))
    }

    /**
     * 更新地址
     */
    fun saveAddress(address: MerchantAddressBean) {
        // Only province, city and area are sent. The full address object goes to the callback to
        // be returned to the view.
        ProductService.service.saveAddress(
                province = address.provinces,
                city = address.city,
                area = address.area)
                .compose(RxSchedulers.ioToMain())
                .subscribe(AddressSaveCallback(this, address, getDisposables()))
    }
    //endregion
}
