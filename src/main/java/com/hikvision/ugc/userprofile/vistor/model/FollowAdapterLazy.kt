/*
 * Creates the follow-list adapter, passing the activity as both Context and FollowUserListener,
 * and attaches it to rvList; the layout containing rvList must already be inflated.
 */
package com.hikvision.ugc.userprofile.vistor.model

import androidx.recyclerview.widget.RecyclerView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.follow.FollowUserListActivity

class FollowAdapterLazy(private val activity: FollowUserListActivity) : () -> FollowUserAdapter {
    override fun invoke(): FollowUserAdapter {
        return FollowUserAdapter(activity, activity).apply {
            activity.findViewById<RecyclerView>(R.id.rvList).adapter = this
        }
    }
}
