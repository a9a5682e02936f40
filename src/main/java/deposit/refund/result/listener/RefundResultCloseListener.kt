/*
 * Finishes RefundResultActivity on click; unlike RefundIdClickListener, it opens nothing first.
 */
package deposit.refund.result.listener

import android.view.View
import com.hikvision.security.support.deposit.refund.result.RefundResultActivity

class RefundResultCloseListener(private val activity: RefundResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.activity.finish()
    }
}
