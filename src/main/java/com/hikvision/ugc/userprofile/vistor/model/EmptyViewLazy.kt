/*
 * Builds the follow list's empty-state view with a default image and message; FollowListObserver
 * later replaces the message through setMessage.
 */
package com.hikvision.ugc.userprofile.vistor.model

import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.follow.FollowUserListActivity

class EmptyViewLazy(private val activity: FollowUserListActivity) : () -> EmptyStatusView {
    override fun invoke(): EmptyStatusView {
        return EmptyStatusView(activity).apply {
            setEmptyContent(
                    R.drawable.img_list_default,
                    R.string.ugc_follow_user_list_empty_message,
                    null,
                    0
            )
        }
    }
}
