/*
 * Closes the follow-list activity when the view it is attached to is clicked.
 */
package com.hikvision.ugc.userprofile.vistor.model

import android.view.View
import com.hikvision.ugc.userprofile.follow.FollowUserListActivity

class BackClickListener(private val activity: FollowUserListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
