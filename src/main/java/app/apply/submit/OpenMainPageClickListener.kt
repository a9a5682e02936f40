/*
 * Click listener on the finish screen that opens the Flutter page "main_page", then asks
 * ActivityStack to finish every activity except those named BoostFlutterActivity, and tracks the
 * click.
 */
package app.apply.submit

import android.view.View
import app.activity.ActivityStack
import app.flutter.openFlutterPage
import com.hikvision.security.support.b2b.apply.ApplySubmitFinishActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OpenMainPageClickListener(val activity: ApplySubmitFinishActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.openFlutterPage("main_page")
        // Runs after the page is opened, so the finish screen is closed along with the rest of the
        // stack.
        ActivityStack.getInstance().finishAllExceptName("BoostFlutterActivity")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
