/*
 * On click, calls the navigator's openQuaviNixDetail with the captured solution's contentId as
 * projectId, then records the click through the analytics auto-track helper.
 */
package app.velvavo.solution

import android.view.View
import velvavo.nav.VelvaVoNavigator
import com.hikvision.security.support.velvavo.bean.SolutionBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SolutionClickListener(private val solution: SolutionBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        VelvaVoNavigator.openQuaviNixDetail(projectId = solution.contentId)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
