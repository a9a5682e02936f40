package order.list

import android.os.Bundle
import androidx.lifecycle.Observer
import app.lottery.dialog.LotteryDialog
import com.hikvision.b2b.bean.OpportunityBean
import com.hikvision.b2b.order.list.B2BOrderActivity

/**
 * Shows a lottery dialog for each non-null opportunity; the type parameter T is unused.
 */
class LotteryDialogObserver<T>(private val activity : B2BOrderActivity) : Observer<OpportunityBean> {
    override fun onChanged(t: OpportunityBean?) {
        if (t != null) {
            val lotteryDialog = LotteryDialog()
            val args = Bundle().apply {
                putLong("lotteryId", t.lotteryId)
            }
            lotteryDialog.arguments = args
            // The class name is used as the fragment tag.
            lotteryDialog.show(activity.supportFragmentManager, LotteryDialog::class.java.name)
        }
    }
}
