package grouppurchase.order

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailPayClickListener(
    val owner: DetailStateObserver
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Pay opens the remind dialog instead of paying directly.
        owner.activity.peekRemindDialog().showRemind()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
