/*
 * Receives the picker's selection callback and only logs the path list at error level; the URIs
 * are not logged.
 */
package account.apply.ui

import android.net.Uri
import android.util.Log

import app.picker.callback.MediaSelectionCallback

object PathSelectListener : MediaSelectionCallback {

    override fun onMediaSelected(uriList: MutableList<Uri>, pathList: MutableList<String>) {
        Log.e("onSelected", "onSelected: pathList=$pathList")
    }

}
