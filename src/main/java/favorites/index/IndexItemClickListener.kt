/*
 * Opens the destination for a tapped favorites index row. Positions follow FavoritesIndexAdapter's
 * row order: 0 calls openUgcCollection, 1 routes to a named page, 2 and 4 open the repository on
 * the NEWS and PROJECTS tabs, and 3 opens the video screen for SCENES. Any other position opens
 * nothing, but the click is still tracked.
 */
package favorites.index

import android.view.View
import app.favorites.ActivityNavigator
import app.tab.TabType
import favorites.video.view.VideoType
import app.flutter.Router
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class IndexItemClickListener(
    private val adapter: FavoritesIndexAdapter,
    private val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (position) {
            0 -> ActivityNavigator.openUgcCollection()
            1 -> Router.openPage(adapter.context, "third_minutes_study_collect", null)
            2 -> ActivityNavigator.openRepository(adapter.context, TabType.NEWS)
            3 -> ActivityNavigator.openVideo(adapter.context, VideoType.SCENES)
            4 -> ActivityNavigator.openRepository(adapter.context, TabType.PROJECTS)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
