/*
 * Wraps the text of a normal post, which is empty by default.
 */
package com.hikvision.ugc.bean

data class PostingNormalContentBean(
    val content: String? = ""
)
