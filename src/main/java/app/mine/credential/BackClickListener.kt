/*
 * Closes the credential activity when a view is clicked, then reports the click to the Sensors
 * analytics helper, so finishing always happens before tracking.
 */
package app.mine.credential

import android.view.View
import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BackClickListener(
    private val activity: CredentialViewActivity,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
