/*
 * Handles the outcome of an organization certificate upload and updates the activity's form state
 * from it.
 */
package app.apply.submit

import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class OrganizationUrlCallback(private val activity: ApplySubmitV2Activity, private val localePath: String) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        val result = p1
        // A null or empty result leaves organizationInfo unchanged, but the submit button state is
        // still rechecked afterwards.
        if (!result.isNullOrBlank()) {
            activity.showView(activity.findViewById(R.id.three_organization), localePath)
            activity.organizationInfo.setLocalePath(localePath)
            activity.organizationInfo.setUrl(result)
        }
        activity.checkSubmitEnabled()
    }
}
