/*
 * Shows the poster once activity.imageFile has been set. It makes the download button visible,
 * fills and shows the file size label, and loads the file into the zoomable PhotoView. It touches
 * views, so it has to run on the main thread.
 */
package app.consult.poster.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderManager
import app.file.FileUtils
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity
import uk.co.senab.photoview.PhotoView

/**
 * 显示图片
 */
class UpdatePosterViewsTask internal constructor(val activity: PosterImageViewActivity) : Runnable {

    override fun run() {

        // With no file set, the method returns and leaves every view as it is.
        if (activity.imageFile == null || !activity.imageFile!!.exists() && !activity.imageFile!!.canRead()) {
            return
        }

        val ivDownload = activity.findViewById<ImageView>(R.id.ivDownload)
        ivDownload.visibility = View.VISIBLE

        val tvImageFileSize = activity.findViewById<TextView>(R.id.tvImageFileSize)
        // The label reads 图片大小（…） with the size text filled in by FileUtils.getFormattedSize.
        tvImageFileSize.text = "图片大小（" + FileUtils.getFormattedSize(activity.imageFile) + "）"
        tvImageFileSize.visibility = View.VISIBLE

        ImageLoaderManager.getInstance().loadFile(activity.imageFile)
                .into(activity.findViewById<View>(R.id.photoView) as PhotoView)
    }

}
