/*
 * Routes a click on an order row's first button to the adapter's listener, choosing the action
 * from the label the adapter gave the button for that order's status.
 */
package app.order

import android.view.View
import android.widget.Button
import app.ui.recycler.ViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FirstButtonClickListener(
        val adapter: OrderAdapter,
        val button: Button,
        val holder: ViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The match is on displayed text, so these labels must equal the ones set in OrderAdapter;
        // any other label, or a null listener, makes the click do nothing.
        when (button.text.toString()) {
            "取消订单" -> adapter.listener?.cancelOrder(holder.position())
            "再来一单" -> adapter.listener?.buyAgain(holder.position())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
