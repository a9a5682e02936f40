/*
 * Holds the fields of a posting-related push message. parseJson fills them after the base class
 * has read its own fields, and convertToRecyclerViewItem turns the bean into a PostingMessage list
 * item.
 */
package com.dalsabex.push.bean

import app.push.message.MessageItemBase
import app.push.message.PostingMessage
import org.json.JSONObject

/**
 * @ClassName :   PostingBean
 */

class PostingBean : MessageBaseBean() {
    var topicId : Long? = null
    //发帖：发帖内容
    var postingThumbContent : String? = null
    //发帖：帖子图片
    var picUrl :  String? = null
    //删贴：删贴理由
    var reason : String? = null
    //审核：帖子摘要
    var summary : String? = null
    //审核：帖子提交的userSid
    var userSid : String? = null
    //审核：帖子提交用户名
    var nickName : String? = null
    //封号主题
    var userBlockReason : String = ""
    //封号时长
    var  userBlockTime : String = "1天"
    //审核结果
    var handleResult: String = ""
    //帖子内容
    var content : String = ""
    //被封用户的id
    var userId : Int? = null
    var issue : String? = null
    var issueId : Int? = null
    override fun parseJson(jobj: JSONObject) {
        super.parseJson(jobj)
        // optLong and optInt return 0 and optString returns an empty string for absent keys, so no
        // nullable field stays null after parsing; userBlockTime also loses its default this way.
        topicId = jobj.optLong("topicId")
        // postingThumbContent and content are both read from the same "content" key.
        postingThumbContent = jobj.optString("content")
        picUrl = jobj.optString("picUrl")
        reason = jobj.optString("deleteReason")
        summary = jobj.optString("summary")
        userSid = jobj.optString("userSid")
        nickName = jobj.optString("nickName")
        userBlockReason = jobj.optString("closeReason")
        userBlockTime = jobj.optString("time")

        handleResult = jobj.optString("handleResult")
        content = jobj.optString("content")
        userId = jobj.optInt("userId")
        issue = jobj.optString("issue")
        issueId = jobj.optInt("issueId")
    }

    override fun convertToRecyclerViewItem(): MessageItemBase<PostingBean> {
        return PostingMessage(this)
    }
}
