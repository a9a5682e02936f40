/*
 * Closes the category chooser when its cancel button is clicked, then reports the click to the
 * analytics tracker.
 */
package app.choosecategory

import android.view.View
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *    function:  取消按钮
 */
class CancelClickListener(private val activity: ChooseCategoryActivity) :
    View.OnClickListener {

    /**
     * The annotation and the trackViewOnClick call together feed the analytics SDK's click
     * tracking.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
