/*
 * Handles an upload result for the multipleImage slot: a non-blank url shows the local image and
 * stores both path and url in that slot's uploader.
 */
package app.apply.submit

import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

internal class MultipleImageUrlCallback(val activity: ApplySubmitV2Activity,val localePath: String) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        applyUrl(p1)
    }

    private fun applyUrl(url: String?) {
        // A null, empty or whitespace-only url skips the view and uploader updates.
        if (url != null && url.isNotBlank()) {
            activity.apply {
                findCachedViewById(R.id.multipleImage).let {
                    showImage(it, localePath)
                }
                multipleImageUploader().setLocalePath(localePath)
                multipleImageUploader().setUrl(url)
            }
        }
        // Runs for every result, blank or not, so submit state is always refreshed.
        activity.updateSubmitState()
    }
}
