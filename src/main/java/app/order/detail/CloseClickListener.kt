/*
 * Closes the order detail screen by finishing the given activity, whatever view was clicked.
 */
package app.order.detail

import android.view.View
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 退出订单详情页
 */
class CloseClickListener(private val activity: B2BOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
