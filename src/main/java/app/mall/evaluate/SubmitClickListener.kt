/*
 * Handles the submit click: it scans every product's images and, if any is still uploading, marks
 * the activity's submit as pending instead of sending it now. The loading dialog is shown in both
 * cases.
 */
package app.mall.evaluate

import android.view.View
import com.hikvision.security.support.mall.evaluate.EvaluateActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitClickListener(private val activity: EvaluateActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // the submit is deferred while any product image is still uploading
        var needWaitUpload = false
        for (i in 0 until activity.adapter.getDataCount()) {
            val entityAt = activity.adapter.getItem(i)!!
            for (j in 0 until entityAt.uploadImages.size) {
                val uploadImage = activity.adapter.getItem(i)!!.uploadImages[j]
                if (uploadImage.uploading) {
                    needWaitUpload = true
                    // This break leaves only the inner loop; the outer scan goes on over the
                    // remaining products without changing the result.
                    break
                }
            }
        }
        activity.mLoading.show()
        if (needWaitUpload) {
            // Two products, the second with one image still uploading, set pendingSubmit instead
            // of submitting.
            activity.pendingSubmit = true
        } else {
            activity.submitEvaluation()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
