/*
 * Closes the order detail activity when the clicked view fires, whatever view is passed.
 */
package app.order.detail.presenter

import android.view.View
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity

class BackClickListener(private val activity: ProjectOrderDetailActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
