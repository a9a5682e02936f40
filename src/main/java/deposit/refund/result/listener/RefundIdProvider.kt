/*
 * Function object that reads the refundId string extra from the activity's launch intent on each
 * call, returning null when the extra is absent.
 */
package deposit.refund.result.listener

import com.hikvision.security.support.deposit.refund.result.RefundResultActivity

class RefundIdProvider(private val activity: RefundResultActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("refundId")

}
