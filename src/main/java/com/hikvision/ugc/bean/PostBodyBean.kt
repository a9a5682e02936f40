/*
 * Carries a post's text, topics, attachments and visibility scopes; Gson maps content to postDesc,
 * and scopes defaults to an empty list.
 */
package com.hikvision.ugc.bean

import com.google.gson.annotations.SerializedName

data class PostBodyBean(
    //帖子内容
    @SerializedName("postDesc")
    val content: String? = null,
    val topicIds: MutableList<Long>,
    val spuNos: List<String>?,
    val address: String?= null,
    val title: String? = "",
    val urlList: MutableList<PostAttachBody>,
    //可见范围 0-本站可见 1-全平台可见 2-本圈子可见（圈子精华文章）
    val scopes: MutableList<Int> = mutableListOf(),
) {

}
