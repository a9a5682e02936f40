/*
 * Handles the publish button click by submitting the answer only when the activity reports it can
 * publish. The click is reported to the analytics helper whether or not that check passes.
 */
package app.answer

import android.view.View
import com.hikvision.ugc.answer.AnswerActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PublishClickListener(private val activity: AnswerActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (AnswerActivity.callCanPublish(activity)) AnswerActivity.callSubmitAnswer(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
