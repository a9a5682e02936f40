/*
 * Forwards a submit-button click to the activity's submitCategories, then reports the click to the
 * analytics tracker.
 */
package app.choosecategory

import android.view.View
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *    function: 提交按钮
 */
class SubmitClickListener(private val activity: ChooseCategoryActivity) :
    View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Submission is delegated to the activity rather than done in the listener.
        activity.submitCategories()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
