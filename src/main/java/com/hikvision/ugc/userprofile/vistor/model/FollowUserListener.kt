/*
 * Callbacks the follow-list adapter fires when a row's toggle is checked or unchecked.
 */
package com.hikvision.ugc.userprofile.vistor.model

import com.hikvision.ugc.bean.UgcUserBean

interface FollowUserListener {

    /**
     * 关注用户
     */
    fun onFollow(bean: UgcUserBean)

    /**
     * 取消关注用户
     */
    fun onUnfollow(bean: UgcUserBean)
}
