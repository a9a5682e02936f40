/*
 * Dismisses the preview's save dialog on click and then records the click with the analytics
 * auto-track helper.
 */
package app.product.detail.wiring

import android.view.View
import com.hikvision.product.detail.PreviewPicActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PreviewDismissListener(private val dialog: PreviewPicActivity.SaveDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
