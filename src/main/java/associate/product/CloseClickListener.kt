/*
 * Closes the associate screen on any click by finishing its activity.
 */
package associate.product

import android.view.View
import com.hikvision.ugc.associate.AssociateActivity

class CloseClickListener(private val activity: AssociateActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
