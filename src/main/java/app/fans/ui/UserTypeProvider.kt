/*
 * Reads the userType extra from the activity's intent, falling back to 3 when either the extra or
 * the intent is missing.
 */
package app.fans.ui

import com.hikvision.ugc.userprofile.fans.FansListActivity

internal class UserTypeProvider(
    private val activity: FansListActivity
) : () -> Int {

    override fun invoke(): Int {
        return activity.intent?.getIntExtra("userType", 3) ?: 3
    }
}
