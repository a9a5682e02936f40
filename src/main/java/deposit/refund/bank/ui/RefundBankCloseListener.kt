/*
 * Finishes RefundBankActivity on click, leaving the screen without selecting any bank.
 */
package deposit.refund.bank.ui

import android.view.View
import com.hikvision.security.support.deposit.refundbank.RefundBankActivity

//返回关闭
class RefundBankCloseListener(private val activity: RefundBankActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
