/*
 * Closes the favorites index activity on tap and then reports the click to the analytics
 * auto-track helper; the activity is finished before the click is tracked.
 */
package favorites.index

import android.view.View
import com.hikvision.security.support.favorites.index.FavoritesActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ActivityFinishListener(private val activity: FavoritesActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}
