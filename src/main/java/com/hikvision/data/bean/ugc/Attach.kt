/*
 * Immutable attachment value with its URLs and type, plus four loosely typed Any fields.
 */
package com.hikvision.data.bean.ugc

data class Attach(
    val id: Int,
    val attachUrl: String,
    val thumbnailUrl: String,
    val type: Int,
    val range: Any,
    val attachSize: Any,
    val likeCount: Any,
    val playCount: Any
)
