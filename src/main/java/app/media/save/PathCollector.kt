package app.media.save

import app.dialog.LoadingDialog
import java.util.ArrayDeque

/**
 * Desc: Lambda that collects saved file paths and recursively triggers the next download.
 */
class PathCollector(
    private val saver: MediaSaver,
    private val downloadedPaths: MutableList<String>,
    private val pending: ArrayDeque<String>,
    private val progressDialog: LoadingDialog
) : (String) -> Unit {

    /**
     * Counts the success before moving on, so progress and finish see the updated count.
     */
    override fun invoke(path: String) {
        saver.savedCount++
        downloadedPaths.add(path)
        saver.downloadNext(pending, progressDialog, downloadedPaths)
    }
}
