/*
 * Holds a discussion push message. parseJson reads it from JSON after the base class has read its
 * fields, and the bean maps to a UgcDiscussMessage list item.
 */
package com.dalsabex.push.bean

import app.push.message.MessageItemBase
import app.push.message.UgcDiscussMessage
import org.json.JSONObject

/**
 * @ClassName :   UgcDiscussBean
 */
class UgcDiscussBean : MessageBaseBean() {
    var nickName : String? = null
    var userName : String? = null
    var userId : String? = null
    var content : String? = null
    var picUrl :  String? = null
    var topicId :  String? = null
    var attachUrl : String? = null
    var userSid : String? = null
    var comment : String? = null
    var commentId : Int? = null
    var replyCommentId: Long? = null

    /**
     * Missing keys do not leave nulls: optString yields an empty string, and commentId and
     * replyCommentId become 0.
     */
    override fun parseJson(jb: JSONObject) {
        super.parseJson(jb)
        nickName = jb.optString("nickName")
        userName = jb.optString("userName")
        // userId and topicId are kept as strings, so a numeric JSON value is stored as its text.
        userId = jb.optString("userId")
        content = jb.optString("content")
        picUrl = jb.optString("picUrl")
        topicId = jb.optString("topicId")
        attachUrl = jb.optString("attachUrl")
        userSid = jb.optString("userSid")
        comment = jb.optString("comment")
        commentId = jb.optInt("commentId")
        replyCommentId = jb.optLong("replyCommentId")
    }

    override fun convertToRecyclerViewItem(): MessageItemBase<*> {
        return  UgcDiscussMessage(this)
    }

}
