/*
 * Collects the ticked reasons from the submit screen's adapter into one comma-separated string and
 * refuses to submit when none is ticked. Otherwise it shows loading and sends the reason plus the
 * free-text advice through the view model.
 */
package d.n.a.account

import android.view.View
import app.track.ActivityTrackHelper
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.ui.widget.MaxInputEditText
import com.hikvision.account.R
import com.hikvision.account.cancellation.CancellationSubmitActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitClickListener(private val activity: CancellationSubmitActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // For example, ticking "A" and "C" builds "A,C,", which is trimmed below to "A,C".
        val strBuilder = StringBuilder()
        activity.adapter.mData.forEach { bean ->
            if (bean.selected) {
                strBuilder.append(bean.reason).append(",")
            }
        }
        // Every path, this early return included, records the click for analytics.
        if (strBuilder.isEmpty()) {
            ToastUtils.show("至少要选择一项原因")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Drop the trailing separator
        val reason = strBuilder.substring(0, strBuilder.length - 1)
        ActivityTrackHelper.track(activity)
        // SubmitResultObserver hides this indicator when the result arrives.
        activity.showLoading()
        activity.vm2.submitCancellation(reason, activity.findViewById<MaxInputEditText>(R.id.editText).etMessage?.text.toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
