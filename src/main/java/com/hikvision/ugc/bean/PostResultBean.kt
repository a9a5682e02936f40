package com.hikvision.ugc.bean

/**
 *@description 发布帖子之后，返回的信息
 */
data class PostResultBean(
        val id: Int,
        val status: Int
)
