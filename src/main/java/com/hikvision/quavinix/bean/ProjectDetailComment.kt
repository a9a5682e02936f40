/*
 * Holds one comment with its star score, like and reply counts and its replies. Gson fills author
 * from the creator field, and the getter returns 匿名用户 when that value is null or empty.
 */
package com.hikvision.quavinix.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class ProjectDetailComment(
    val id: Int,//用户评论id
    val contentId: Int,//方案id
    val userId: String,
    val star: Int,//分值
    val content: String,//评论内容
    var likeCount: Int,//点赞数
    val replyCount: Int,//回复量
    val gmtCreate: String,//创建时间
    val modifier: String,
    val gmtModified: String,
    var likeStatus: Int? = 1,//点赞状态
    val commentReplyList: List<ProjectDetailCommentReply>, //对应评论的回复
    val avatarUrl: String//头像路径url

){
    //评论创建者
    @SerializedName("creator")
    var author: String? = null
        get() = if (TextUtils.isEmpty(field)) {
            "匿名用户"
        } else field
}
