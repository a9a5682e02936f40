/*
 * A click listener that sends a link-service event over the FlutterBoost channel with a shopNo
 * parameter, then dismisses the dialog and reports the click.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog
import com.idlefish.flutterboost.FlutterBoost
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ServiceLinkClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A new parameter map holding only the shopNo key is built on each click.
        val params = HashMap<String, String>().apply { put("shopNo", "") }
        FlutterBoost.instance().channel().sendEvent("link-service", params)
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
