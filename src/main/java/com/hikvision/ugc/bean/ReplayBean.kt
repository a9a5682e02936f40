/*
 * Describes one media attachment, while range, likeCount and playCount are typed Any and take any
 * value.
 */
package com.hikvision.ugc.bean

data class ReplayBean(
    val id: Int,
    val attachUrl: String,
    val thumbnailUrl: String,
    val smallImageUrl: String,
    val attachSize: Int,
    val type: Int,
    val videoDuration: Int,
    val range: Any,
    val likeCount: Any,
    val playCount: Any
)
