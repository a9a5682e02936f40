/*
 * Reads the userId extra, giving -1 when it is absent and null when there is no intent.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import com.hikvision.ugc.userprofile.vistor.VisitorListActivity

internal class UserIdProvider(
    private val activity: VisitorListActivity
) : () -> Int? {

    override fun invoke(): Int? = activity.intent?.getIntExtra("userId", -1)
}
