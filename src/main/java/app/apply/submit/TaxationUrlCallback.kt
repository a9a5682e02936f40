/*
 * Handles the outcome of a taxation certificate upload and updates the activity's form state from
 * it.
 */
package app.apply.submit

import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class TaxationUrlCallback(private val applyUrl: ApplySubmitV2Activity, private val localePath: String) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        val result = p1
        // A null or empty result leaves taxationInfo unchanged, but the submit button state is
        // still rechecked afterwards.
        if (!result.isNullOrBlank()) {
            applyUrl.showView(applyUrl.findViewById(R.id.three_taxation), localePath)
            applyUrl.taxationInfo.setLocalePath(localePath)
            applyUrl.taxationInfo.setUrl(result)
        }
        applyUrl.checkSubmitEnabled()
    }
}
