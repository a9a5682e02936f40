package com.hikvision.ugc.bean

/**
 * 直播间中用户的状态变化 当前用于点赞与禁言
 */
data class LiveRoomUserStatusChangeEvent (
    val canSendMessage : Int = 3,//3 可评论 1，被禁言
    var userId : String? = null
){


}
