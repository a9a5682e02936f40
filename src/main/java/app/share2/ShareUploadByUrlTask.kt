package app.share2

/**
 * Sends the page to the session scene, using thumbBytes when set and otherwise imageBytes; url and
 * title must not be null.
 */
class ShareUploadByUrlTask(
    private val qqShareHelper: QqShareHelper,
    private val successCallBack: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val wxSender = qqShareHelper.wxSender
        val params = qqShareHelper.params
        val thumbBytes = if (params.thumbBytes != null) {
            params.thumbBytes!!
        } else {
            params.imageBytes!!
        }
        wxSender.sendWebPage(
            webpageUrl = params.url!!,
            title = params.title!!,
            description = params.desc,
            thumbBytes = thumbBytes,
            scene = wxSender.getSessionScene()
        )
        // Call success
        successCallBack?.invoke()
        // The flag is cleared only after the send and callback, and is left set if either throws.
        qqShareHelper.compressing = false
    }
}
