/*
 * Finishes the repository activity when the attached view is tapped, then reports the click to the
 * analytics auto-track helper; finish is called first, so tracking happens while the activity is
 * finishing.
 */
package app.tab

import android.view.View
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RepositoryBackListener(private val activity: RepositoryActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
