/*
 * Back-click handler that deletes the file named by the activity's getFileName, then closes the
 * activity.
 */
package app.consult.longpicture

import android.view.View
import app.file.FileUtils
import com.hikvision.security.support.consult.picture.ShowLongPictureActivity

/**
 * 回退键
 */

class BackClickListener(private val activity: ShowLongPictureActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        // 删除文件
        FileUtils.deletePath(activity.getFileName())

        activity.finish()
    }
}
