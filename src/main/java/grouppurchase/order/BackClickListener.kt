/*
 * Finishes the given order activity whenever a view this listener is attached to is clicked.
 */
package grouppurchase.order

import android.view.View
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity

class BackClickListener(private val activity: GroupPurchaseOrderActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
    }
}
