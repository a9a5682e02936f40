/*
 * Runnable that gives the image at imagePath to the activity's SubsamplingScaleImageView as a URI
 * source, then closes the activity's loading indicator.
 */
package app.consult.longpicture

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.picture.ShowLongPictureActivity

/**
 * 加载图片
 */

class LoadImageRunnable(private val activity: ShowLongPictureActivity, private val imagePath: String) : Runnable {

    // 显示图片
    override fun run() {

        // This touches views, so run it on the main thread.
        activity.findViewById<SubsamplingScaleImageView>(R.id.imageView).setImage(
            ImageSource.uri(imagePath))

        activity.dismissLoading()
    }
}
