/*
 * Contract through which the VIP deposit screen receives the tier list, errors and payment orders.
 */
package deposit.vip.ui

import app.mvp.BaseView
import com.hikvision.security.support.bean.DepositPay
import com.hikvision.security.support.bean.DepositVip

interface DepositView : BaseView {
    fun showVipList(result: List<DepositVip>)
    fun showError(message: String?)
    fun showPayResult(result: DepositPay?)
}
