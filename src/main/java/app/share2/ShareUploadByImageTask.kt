/*
 * Callable task that sends the helper's params as a web page to wxSender's timeline scene, using
 * thumbData as the thumbnail and imageData when thumbData is absent, then calls the success
 * callback.
 */
package app.share2

class ShareUploadByImageTask(
    private val qqShareHelper: QqShareHelper,
    private val successCallBack: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val wxSender = qqShareHelper.wxSender
        val params = qqShareHelper.params
        val thumbBytes = if (params.thumbData != null) {
            params.thumbData!!
        } else {
            params.imageData!!
        }
        wxSender.sendWebPage(
            webPageUrl = params.targetUrl!!,
            title = params.title!!,
            description = params.summary,
            thumbData = thumbBytes,
            scene = wxSender.timelineScene
        )
        // Call success
        successCallBack?.invoke()
        // Cleared only after sendWebPage and the callback have both returned.
        qqShareHelper.compressing = false
    }
}
