/*
 * Reads the userType extra, falling back to 3 when the extra or the intent is missing.
 */
package com.hikvision.ugc.userprofile.vistor.model

import com.hikvision.ugc.userprofile.follow.FollowUserListActivity

class UserTypeLazy(private val activity: FollowUserListActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent?.getIntExtra("userType", 3) ?: 3
    }
}
