/*
 * Handles the permission result for choosing an image in the web activity. On grant it prepares a
 * camera output file and starts a chooser offering a gallery pick plus camera capture; on denial
 * it answers the page's pending file request with null.
 */
package app.web.bridge

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.tbruyelle.rxpermissions2.Permission
import app.upgrade.FileDirectory
import com.hikvision.security.support.webview.HikWebActivity
import java.io.File

class FileChooserPermissionCallback(
        private val activity: HikWebActivity
) : (Boolean, Permission) -> Unit{
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            // The file is stored on the activity as well as used below; the millisecond timestamp
            // gives each capture its own name.
            activity.photoFile =
                    File(FileDirectory.getPhotoDirectory(activity), System.currentTimeMillis().toString() + ".jpg")
            val photoUri = Uri.fromFile(activity.photoFile)
            //调用相机
            val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            //调用相册
            val pickIntent = Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val chooserIntent = Intent.createChooser(pickIntent, "图片选择")
            // Adds the camera intent as an extra chooser option beside the gallery pick.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Intent>(takeIntent))
            activity.startActivityForResult(chooserIntent, 3)
        } else {
            // Passes null to the stored callback if one is held; with no callback the call is
            // skipped.
            val callback = activity.filePathCallback
            callback?.onReceiveValue(null)

        }

    }
}
