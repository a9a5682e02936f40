/*
 * Screen-side callbacks that the presenter's response handlers call. They show confirm info,
 * provider data, the fallback address, the pay page and messages.
 */
package app.order.packageconfirm

import app.mvp.BaseView
import com.dalsabex.address.bean.MerchantAddressBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroUserBean

interface ConfirmOrderView : BaseView {

    /**
     * 展示确认单信息
     */
    public fun showOrderInfo(bean: PackageOrderConfirmBean)

    /**
     * 展示运营商列表或者服务商列表
     */
    public fun showSroUser(sroUser: SroUserBean, address: MerchantAddressBean)

    /**
     * Called with the submitted address when the provider lookup returns no data or fails.
     */
    public fun showDefaultAddress(address: MerchantAddressBean)

    /**
     * 展示服务商信息
     */
    public fun showDealerInfo(dealerNo: String, sroUser: SroUserBean?)

    /**
     * 打开支付页面
     */
    public fun openPayPage(payInfo: String)

    public fun showNotice(message: String)

    /**
     * Receives either the server's message or, for code -999, a fixed busy message.
     */
    public fun showErrorMessage(message: String)

}
