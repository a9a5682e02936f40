package app.share2

/**
 * Sends the page to the session scene, using thumbData when set and otherwise imageData; url and
 * title must not be null.
 */
class ShareUploadByUrlTask(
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
            scene = wxSender.sessionScene
        )
        // Call success
        successCallBack?.invoke()
        // The flag is cleared only after the send and callback, and is left set if either throws.
        qqShareHelper.compressing = false
    }
}
