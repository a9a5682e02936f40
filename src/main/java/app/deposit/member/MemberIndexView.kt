package app.deposit.member

import app.mvp.BaseView

/**
 * 会员首页 View
 */
interface MemberIndexView : BaseView {

    /**
     * 已缴纳保证金
     */
    fun showDepositPaid()

    /**
     * 未缴纳保证金
     */
    fun showDepositUnpaid()

    /**
     * 展示异常
     */
    fun showError(message: String?)
}
