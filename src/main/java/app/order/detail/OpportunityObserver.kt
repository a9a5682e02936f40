/*
 * Opens the lottery dialog whenever a non-null opportunity arrives, handing over the opportunity's
 * lotteryId through fragment arguments.
 */
package app.order.detail

import android.os.Bundle
import androidx.lifecycle.Observer
import com.hikvision.b2b.bean.OpportunityBean
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity
import lottery.dialog.LotteryDialogFragment

class OpportunityObserver(private val activity: B2BOrderDetailActivity) : Observer<OpportunityBean> {
    override fun onChanged(t: OpportunityBean?) {
        t?.let {
            val f = LotteryDialogFragment()
            val bundle = Bundle()
            // The key must match the one LotteryDialogFragment reads; without it the ID falls back
            // to 0 and the dialog skips navigation.
            bundle.putLong("lotteryId", it.lotteryId)
            f.arguments = bundle
            f.show(activity.supportFragmentManager, LotteryDialogFragment::class.java.name)
        }
    }
}
