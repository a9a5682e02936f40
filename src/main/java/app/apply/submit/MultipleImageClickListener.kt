/*
 * Click listener that empties the multipleImage slot: it resets the slot's cached view, clears the
 * multiple-image uploader, then tracks the click.
 */
package app.apply.submit

import android.view.View
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class MultipleImageClickListener(val activity: ApplySubmitV2Activity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.apply {
            findCachedViewById(R.id.multipleImage).let {
                cancleImage(it)
            }
            // The uploader is cleared as well as the view, so the slot's upload state is reset and
            // not just its image.
            multipleImageUploader().clear()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
