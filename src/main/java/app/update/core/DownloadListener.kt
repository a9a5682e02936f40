/*
 * Callbacks reporting a download's start, progress, finished file path and errors.
 */
package app.update.core

interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Int, total: Long)
    fun onDownloadComplete(path: String)
    fun onError(msg: String?)
}
