/*
 * Reads the userType extra, falling back to 3 when the extra or the intent is missing.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import com.hikvision.ugc.userprofile.vistor.VisitorListActivity

internal class UserTypeProvider(
    private val activity: VisitorListActivity
) : () -> Int {

    override fun invoke(): Int = activity.intent?.getIntExtra("userType", 3) ?: 3
}
