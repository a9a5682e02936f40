/*
 * Runs a search using the clicked view's tag as the keyword when that tag is a String; for any
 * other or null tag only the analytics click tracking runs, which happens on every click.
 */
package app.velvavo.searchinput

import android.view.View
import com.hikvision.security.support.velvavo.searchinput.VelvaVoSearchActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SearchTagClickListener(private val activity: VelvaVoSearchActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag is String) {
            activity.performSearch(tag)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
