package com.hikvision.quavinix.bean

class SceneDetailComment(
    val id: Int,//评论id
    val likenumInt: Int,//点赞数
    val isThumbUp: Int//是否点赞过
) {
    /**
     * These getters never return null; an unset value reads as "".
     */
    var userId: String? = null
        get() = if (field != null) field!! else ""

    var nickname: String? = null
        get() = if (field != null) field!! else ""

    var headPortraitPicUrl: String? = null
        get() = if (field != null) field!! else ""

    var content: String? = null
    var reply: String? = null

    /** This comment as the comment list's adapter shows it (the package and scene details preview their comments with it). */
    fun toProjectDetailComment() = ProjectDetailComment(id, 0, userId!!, 5, content ?: "", likenumInt, 0, "", "", "",
            if (isThumbUp == 1) 0 else 1, emptyList(), headPortraitPicUrl!!).also { it.author = nickname }
}
