/*
 * Starts saving the image now on screen. It takes the path at the activity's current position,
 * closes the save dialog, requests write permission for external storage and hands the path to an
 * ImageSaveAction. The listener passes itself along so that the download callback can later reach
 * the dialog's context.
 */
package app.product.detail.wiring

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionMessages
import com.hikvision.product.detail.PreviewPicActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PreviewSaveListener(val dialog: PreviewPicActivity.SaveDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val context = dialog.hostContext
        // With no host context there is no activity to read paths from, so the click is tracked
        // and a TypeCastException is thrown.
        if (context == null) {
            val error = TypeCastException("null cannot be cast to non-null type com.hikvision.product.detail.PreviewPicActivity")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            throw error
        }
        val activity = context as PreviewPicActivity
        // The path is read before dismissing, and the index must lie within paths or this throws.
        val path = activity.paths[activity.position]
        dialog.dismiss()
        // Saving only proceeds through ImageSaveAction, and only when every requested permission
        // is granted.
        PermissionMessages.getInstance().requestPermissions(dialog.hostContext as FragmentActivity, *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), btnCallback = ImageSaveAction(this, path))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
