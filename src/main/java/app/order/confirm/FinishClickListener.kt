/*
 * Click listener that closes the confirm order activity, whatever view was clicked.
 */
package app.order.confirm

import android.view.View
import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity

internal class FinishClickListener(private val activity: ConfirmOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
