/*
 * Click handler for the web screen's more button. It shows the activity's popup menu with the
 * activity's current menu list, then reports the click to Sensors Analytics.
 */
package app.web.bridge

import android.view.View
import com.hikvision.security.support.webview.HikWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MoreMenuClickListener(
        private val owner:HikWebActivity
) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        owner.mPopupMenu.showMenu(
                owner.menus)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
