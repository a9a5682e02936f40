/*
 * Logs the file paths of media chosen in the picker; the URI list is not used.
 */
package media.picker.callback

import android.net.Uri
import android.util.Log
import app.picker.callback.MediaSelectionCallback

object PathSelectListener : MediaSelectionCallback {
    override fun onMediaSelected(uriList: MutableList<Uri>, pathList: MutableList<String>) {
        Log.e("onSelected", "onSelected: pathList=$pathList")
    }
}
