/*
 * Closes the repository screen's confirmation dialog without acting on it, unlike the confirm
 * listener, which also removes checked items; the click is then tracked for analytics.
 */
package app.tab

import android.view.View
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RepositoryActionListener(private val activity: RepositoryActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.confirmDialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
