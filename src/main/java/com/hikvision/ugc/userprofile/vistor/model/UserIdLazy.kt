/*
 * Reads the userId extra, giving -1 if it is absent and null if the intent is null.
 */
package com.hikvision.ugc.userprofile.vistor.model

import com.hikvision.ugc.userprofile.follow.FollowUserListActivity

class UserIdLazy(private val activity: FollowUserListActivity) : () -> Int? {
    override fun invoke(): Int? {
        return activity.intent?.getIntExtra("userId", -1)
    }
}
