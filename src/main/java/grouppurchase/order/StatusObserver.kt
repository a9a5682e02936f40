/*
 * Maps each status value to a detail activity dialog: 1 shows follow, 2 shows not supported, 3
 * shows cancel remind; null and any other value do nothing.
 */
package grouppurchase.order

import androidx.lifecycle.Observer
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

class StatusObserver(private val activity: GroupPurchaseDetailActivity) : Observer<Int> {
    override fun onChanged(it: Int?) {
        when (it) {
            1 -> activity.showFollowDialog()
            2 -> activity.showNotSupportDialog()
            3 -> activity.showCancelRemindDialog()
        }
    }
}
