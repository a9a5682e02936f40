/*
 * Finishes SelectDealerActivity on any click, then passes the clicked view, which may be null, to
 * the analytics auto-track helper.
 */
package account.ui

import android.view.View
import com.hikvision.security.support.account.ui.SelectDealerActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SelectDealerCloseListener(private val activity: SelectDealerActivity) : View.OnClickListener
{

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
