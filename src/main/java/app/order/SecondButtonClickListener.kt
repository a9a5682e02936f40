/*
 * Routes a click on an order row's second button to pay, confirm receipt or review, choosing by
 * the label OrderAdapter set for the order's status.
 */
package app.order

import android.view.View
import android.widget.Button
import app.ui.recycler.ViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SecondButtonClickListener(
        val adapter: OrderAdapter,
        val button: Button,
        val holder: ViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Labels are compared as text; a label outside these three, or a missing listener, makes
        // the click a no-op, so labels must stay in step with the adapter.
        when (button.text.toString()) {
            "立即支付" -> adapter.listener?.payOrder(holder.position())
            "确认收货" -> adapter.listener?.confirmReceipt(holder.position())
            "去评价" -> adapter.listener?.reviewOrder(holder.position())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
