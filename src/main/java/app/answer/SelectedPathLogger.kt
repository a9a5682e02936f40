/*
 * Media picker callback singleton that logs the selected file paths at error level and ignores the
 * URI list.
 */
package app.answer

import android.net.Uri
import android.util.Log
import app.picker.callback.MediaSelectionCallback

object SelectedPathLogger : MediaSelectionCallback {
    override fun onMediaSelected(uriList: List<Uri>, pathList: List<String>) {
        Log.e("onSelected", "onSelected: pathList=$pathList")
    }
}
