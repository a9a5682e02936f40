/*
 * Completion callback for one identity-back image upload. It shows the local file and stores it
 * only when a url comes back, and closes the loading indicator in every case.
 */
package app.apply.submit

import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class UploadImageHandler(
    private val activity: ApplySubmitV2Activity,
    private val localePath: String,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        // If the url is null or blank, the earlier image and its stored path and url stay
        // unchanged.
        if (!url.isNullOrBlank()) {
            activity.showImage(activity.findViewById(R.id.three_identity_back), localePath)
            activity.identityBackImage.localePath = localePath
            activity.identityBackImage.url = url
        }
        activity.dismissLoading()
    }
}
