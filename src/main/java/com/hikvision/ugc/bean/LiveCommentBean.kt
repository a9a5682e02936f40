package com.hikvision.ugc.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description:直播间评论区数据结构
 */
data class LiveCommentBean(
    @SerializedName("contentId")
    val id: Long = 0,
    @SerializedName("content")
    val message:String = "",
    @SerializedName("gmtCreate")
    val createTime: Long = System.currentTimeMillis(),
    @SerializedName("audienceName")
    val userName: String = "",
    @SerializedName("phone")
    val phone: String="",
    @SerializedName("audienceId")
    val userId: Int=0,
    @SerializedName("userId")
    val accountNo: String?,
    @SerializedName("userAvatar")
    val userAvatar: String?= null
    ){

}
