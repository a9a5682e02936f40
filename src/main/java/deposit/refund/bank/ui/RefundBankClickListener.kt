/*
 * The is-check smart-casts the tag so it goes straight to onBankSelected; a null view or a tag of
 * another type does nothing.
 */
package deposit.refund.bank.ui

import android.view.View
import com.hikvision.security.support.bean.DepositBank
import com.hikvision.security.support.deposit.refundbank.RefundBankActivity

/**
 * 点击带有 DepositBank 标签的视图时选中该银行
 */
class RefundBankClickListener(private val activity: RefundBankActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag is DepositBank) {
            activity.onBankSelected(tag)
        }
    }
}
