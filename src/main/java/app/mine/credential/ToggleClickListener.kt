/*
 * Flips the activity's header-hidden flag on each click, asks the activity to update its header
 * animation, then tracks the click.
 */
package app.mine.credential

import android.view.View
import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ToggleClickListener(
    private val activity: CredentialViewActivity,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The flag is written before updateHeaderAnimation is called, so any read of headerHidden
        // inside that call gets the new value.
        val shouldHideHeader = !activity.headerHidden
        activity.headerHidden = shouldHideHeader
        activity.updateHeaderAnimation()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
