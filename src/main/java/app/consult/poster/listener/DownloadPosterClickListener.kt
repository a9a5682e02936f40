package app.consult.poster.listener

import android.view.View
import app.dialog.ConfirmDialog
import app.tools.ImageSaver
import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DownloadPosterClickListener constructor(val activity: PosterImageViewActivity, val dialog: ConfirmDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        val imageFile = activity.imageFile
        // The image file is null if the poster file has not been downloaded yet, because no image file
        // has been set.
        if (imageFile != null) {
            ImageSaver.saveImageToGallery(imageFile, true, activity.clazzName)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
