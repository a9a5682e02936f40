/*
 * Reads the userId extra from the activity's intent: -1 when the extra is absent, null when there
 * is no intent.
 */
package app.fans.ui

import com.hikvision.ugc.userprofile.fans.FansListActivity

internal class UserIdProvider(
    private val activity: FansListActivity
) : () -> Int? {

    override fun invoke(): Int? {
        return activity.intent?.getIntExtra("userId", -1)
    }
}
