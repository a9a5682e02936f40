/*
 * Clickable span that opens the web activity with UserAgreementRoute and reports the click to
 * Sensors Data analytics. Skipping the default draw state removes the underline and link color,
 * leaving color to a separate span.
 */
package app.account.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.router.navigateWithJob
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UserAgreementSpan : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        navigateWithJob("/home/HikWebActivity", UserAgreementRoute)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
