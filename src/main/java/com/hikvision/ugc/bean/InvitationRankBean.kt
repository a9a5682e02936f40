/*
 * Gson-mapped row of an invitation ranking; JSON keys such as avatar, name, inviteNumber and title
 * are renamed to userAvatar, nickName, invitationNum and userRank.
 */
package com.hikvision.ugc.bean

import com.google.gson.annotations.SerializedName

class InvitationRankBean(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("ranking")
    val ranking: Int = 0,
    @SerializedName("avatar")
    val userAvatar: String = "",
    @SerializedName("name")
    val nickName: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("inviteNumber")
    val invitationNum: Int=0,
    @SerializedName("title")
    val userRank: String = ""
) {

}
