package app.media.save

/**
 * Desc: Runnable posted to the main handler to update batch group progress on the LoadingDialog.
 */
class GroupProgressRunnable(val owner: GroupProgressCallback, val totalProgress: Int) : Runnable {

    /**
     * Only updates the dialog text; it is posted to the main handler.
     */
    override fun run() {
        owner.progressDialog.setTip("正在下载${totalProgress}%")
    }
}
