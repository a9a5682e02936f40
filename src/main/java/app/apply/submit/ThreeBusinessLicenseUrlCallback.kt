/*
 * Handles an upload result for the three_business_license slot: a non-blank url shows the local
 * image and stores both path and url in the business-license uploader.
 */
package app.apply.submit

import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

internal class ThreeBusinessLicenseUrlCallback(
    val activity: ApplySubmitV2Activity,
    val localePath: String
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        applyUrl(p1)
    }

    /**
     * Public, so it can also be called directly with a url, not only through invoke.
     */
    fun applyUrl( url: String?) {
        // A null, empty or whitespace-only url skips the view and uploader updates.
        if (url != null && url.isNotBlank()) {
            activity.apply {
                findCachedViewById(R.id.three_business_license).let {
                    showImage(it, localePath)
                }
                businessLicenseUploader().setLocalePath(localePath)
                businessLicenseUploader().setUrl(url)
            }
        }
        // Runs for every result, blank or not, so submit state is always refreshed.
        activity.updateSubmitState()
    }
}
