package app.upgrade

import android.content.Context
import java.io.File

/**
 * The app's own folders under its external files directory (internal files when there is no
 * external storage); each is created when asked for.
 */
object FileDirectory {

    private fun dir(context: Context, name: String): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(root, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Where downloaded packages are saved.
     */
    @JvmStatic
    fun getDownloadDir(context: Context): File = dir(context, "download")

    /**
     * Where photos taken for the web page's file chooser are saved.
     */
    @JvmStatic
    fun getPhotoDirectory(context: Context): File = dir(context, "photo")

    /**
     * Where the camera writes the picture it takes for the photo dialog.
     */
    @JvmStatic
    fun getDirectory(context: Context): File = dir(context, "camera")
}
