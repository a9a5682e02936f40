/*
 * Closes the given promote top activity when a view is clicked, then reports that click to the
 * analytics auto-track helper after the activity finish call.
 */
package app.promote.ui

import android.view.View
import com.hikvision.b2b.promotesales.ui.PromoteTopActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseClickListener(private val activity: PromoteTopActivity) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View?) {
    activity.finish()
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
