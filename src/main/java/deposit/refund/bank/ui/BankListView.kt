/*
 * View contract for the bank list screen; showBanks takes a list that may be null, as passed by
 * BankListCallback.
 */
package deposit.refund.bank.ui

import app.mvp.BaseView
import com.hikvision.security.support.bean.DepositBank

interface BankListView : BaseView {
    fun showBanks(data: List<DepositBank>?)
}
