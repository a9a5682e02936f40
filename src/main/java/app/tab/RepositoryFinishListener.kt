/*
 * Toggles the repository activity's edit mode on each tap and then tracks the click; whether
 * editing is on is kept by the activity, not by this listener.
 */
package app.tab

import android.view.View
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RepositoryFinishListener(private val activity: RepositoryActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.toggleEditMode()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
