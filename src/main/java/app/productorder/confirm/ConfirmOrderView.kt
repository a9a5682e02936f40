package app.productorder.confirm

import app.mvp.BaseView
import com.dalsabex.address.bean.MerchantAddressBean
import com.hikvision.product.bean.ProductConfirmOrderBean

/**
 * 确认下单界面接口
 */
interface ConfirmOrderView : BaseView {

    /**
     * 加载商品信息
     * @param  position  查询时传入的位置
     * @param data  确认订单商品信息
     */
    fun showProduct(position: Int, data: ProductConfirmOrderBean)

    /**
     * 加载商品信息失败
     */
    fun onLoadFailed()

    //显示订单查询结果
    fun showDetail(detail: String)

    //保存地址结果
    fun onAddressSaved(address: MerchantAddressBean, success: Boolean)

    //显示提示信息
    fun showError(errorMessage: String)

}
