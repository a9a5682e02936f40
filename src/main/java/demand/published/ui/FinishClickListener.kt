/*
 * Click listener that closes the published-demand activity, whichever view it is attached to.
 */
package demand.published.ui

import android.view.View
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity

class FinishClickListener(private val activity: DemandPublishedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
