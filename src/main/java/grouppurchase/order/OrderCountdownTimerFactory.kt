/*
 * Creates countdown timers that write the order's remaining time into the status text view once a
 * second. When a timer finishes, it switches the banner to the submitted/waiting state.
 */
package grouppurchase.order

import android.os.CountDownTimer
import android.widget.TextView
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity
import com.orhanobut.logger.Logger

class OrderCountdownTimerFactory(private val activity: GroupPurchaseOrderActivity) : () -> CountDownTimer {
    /**
     * remainMillis is read when invoke is called, not at construction. Each call returns a new
     * timer that the caller must start and cancel.
     */
    override fun invoke(): CountDownTimer = object : CountDownTimer(activity.remainMillis, 1000) {
        override fun onFinish() {
            val tv = activity.binder.divider.findViewById<TextView>(R.id.tvOrderStatusDesc)
            // Shows the zero remaining-time text before swapping the banner, because onTick is not
            // called again once the time reaches zero.
            tv.text = activity.formatRemain(0)
            activity.showOrderStatus(activity.getString(R.string.group_purchase_voucher_status_submitted), activity.getString(R.string.group_purchase_wait_order), R.drawable.icon_group_waiting)
        }

        override fun onTick(millisUntilFinished: Long) {
            Logger.t("marlowe").d(millisUntilFinished)
            val tv = activity.binder.divider.findViewById<TextView>(R.id.tvOrderStatusDesc)
            tv.text = activity.formatRemain(millisUntilFinished)
        }
    }
}
