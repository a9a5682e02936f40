/*
 * Writes a picked date string into the activity's tvIdentityStart view through
 * ApplySubmitV2Activity.setDateText.
 */
package app.apply.submit

import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class IdentityStartSetter(private val activity: ApplySubmitV2Activity) : (String) -> Unit {
    override fun invoke(it: String) {
        ApplySubmitV2Activity.setDateText(activity, activity.findViewById(R.id.tvIdentityStart), it)
    }
}
