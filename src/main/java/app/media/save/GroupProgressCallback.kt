package app.media.save

import app.dialog.LoadingDialog

/**
 * Desc: Lambda adapter that translates per-file download progress into aggregate batch progress on the LoadingDialog.
 */
class GroupProgressCallback(
    private val saver: MediaSaver,
    val progressDialog: LoadingDialog
) : (Int, Long) -> Unit {

    override fun invoke(p1: Int, p2: Long) {
        val fileProgress = p1
        // Example: 1 done out of 4 at 50% gives (150*100)/400 = 37. A totalCount of 0 would divide
        // by zero.
        val overallProgress =
            (((saver.savedCount + saver.failedCount) * 100 + fileProgress) * 100) / (saver.totalCount * 100)
        saver.handler.post(GroupProgressRunnable(this, overallProgress))
    }
}
