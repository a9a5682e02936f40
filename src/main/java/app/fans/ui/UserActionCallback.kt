/*
 * Callback through which a follow or unfollow request for one user is reported.
 */
package app.fans.ui

import com.hikvision.ugc.bean.UgcUserBean

interface UserActionCallback {
    fun onUnfollow(user: UgcUserBean)
    fun onFollow(user: UgcUserBean)
}
