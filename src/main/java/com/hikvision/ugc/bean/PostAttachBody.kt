/*
 * Describes one file attached to a post, with an optional video length and name.
 */
package com.hikvision.ugc.bean

data class PostAttachBody (
    val type:Int,
    val url:String,
    val size:Long,
    val videoDuration:Int? = null,
    val videoName:String?= null
)
