/*
 * Click handler that closes the dialog, then downloads the detail bean's picture under a
 * millisecond-timestamp name; SavePosterCallback inserts it into the gallery and toasts the
 * outcome.
 */
package app.consult.poster.listener

import android.view.View
import app.dialog.ConfirmDialog
import app.download.FileDownloader
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity

/**
 * 保存海报点击事件
 */

class SavePosterClickListener(val activity: ConsultPosterDetailActivity, private val dialog: ConfirmDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {

        dialog.dismiss()

        // 保存图片
        FileDownloader.getInstance().download(activity.detailBean?.picUrl,
            null, "${System.currentTimeMillis()}.png", SavePosterCallback(this))
    }
}
