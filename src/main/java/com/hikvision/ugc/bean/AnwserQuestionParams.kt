/*
 * Request body for answering a question, with text, pid, content id and attachments.
 */
package com.hikvision.ugc.bean

data class AnwserQuestionParams(
    val content: String? = null,
    val pid: Int = 0,
    val contentId: Long,
    val urlList: List<PostAttachBody>?
)
