package com.hikvision.quavinix.bean

import com.google.gson.annotations.SerializedName

/**
 * One reply under a comment; commentId ties it to ProjectDetailComment.id.
 */
class ProjectDetailCommentReply (
    val id: Int,//回复编号
    val commentId: Int,//评论编号
    val contentId: Int,//内容编号  方案id
    val toUserId: String,
    val fromUserId: String,
    val replyType: Int,//回复类型
    val star: Int,//分值
    val content: String,//回复内容
    val likeCount: Int,//点赞数量
    val replyCount: Int,//回复数量
    @SerializedName("creator")
    val author: String,//作者
    val gmtCreate: String,
    val modifier: String,
    val gmtModified: String,
    val avatarUrl: String //头像路径
)
