/*
 * Click listener that finishes the seckill confirm activity, whatever view was clicked.
 */
package app.order.confirm

import android.view.View
import com.hikvision.security.support.b2b.confirmorder.ui.SecKillConfirmActivity

class SecKillFinishClickListener(private val activity: SecKillConfirmActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
