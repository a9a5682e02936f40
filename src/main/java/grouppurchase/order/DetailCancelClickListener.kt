/*
 * Closes the detail activity's remind dialog, which it reaches through the owning observer, when
 * the dialog's sure button is tapped.
 */
package grouppurchase.order

import android.view.View
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

class DetailCancelClickListener(private val owner: CancelStateObserver) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.activity.remindDialog.dismiss()
    }
}
