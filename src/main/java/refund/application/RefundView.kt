package refund.application

import app.mvp.BaseView
import com.hikvision.security.support.bean.DepositBean

/*
 * 功能：详情契约
 */
interface RefundView : BaseView {
    /**
     * A null bean can reach the view when the load response carries no data.
     */
    fun showDeposit(depositBean: DepositBean?)

    /**
     * Called once a refund was sent and its progress page opened: the form closes.
     */
    fun refresh()
}
