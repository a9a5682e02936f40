/*
 * Shows a LotteryDialogFragment on the activity's support fragment manager each time the observed
 * value changes. The lotteryId is passed as a Long argument, and the fragment's class name is used
 * as the tag.
 */
package order.list

import android.os.Bundle
import androidx.lifecycle.Observer
import lottery.dialog.LotteryDialogFragment
import com.hikvision.b2b.bean.OpportunityBean
import com.hikvision.b2b.order.list.B2BOrderActivity

/**
 * Shows a lottery dialog for each non-null opportunity.
 */
class LotteryDialogObserver(private val activity : B2BOrderActivity) : Observer<OpportunityBean> {
    override fun onChanged(t: OpportunityBean?) {
        // A null emission shows nothing.
        if (t != null) {
            val lotteryDialog = LotteryDialogFragment()
            val args = Bundle().apply {
                putLong("lotteryId", t.lotteryId)
            }
            lotteryDialog.arguments = args
            lotteryDialog.show(activity.supportFragmentManager, LotteryDialogFragment::class.java.name)
        }
    }
}
