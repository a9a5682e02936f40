/*
 * Holds one comment submission; star defaults to 5, and author is serialized under the name
 * creator.
 */
package com.hikvision.programlib.bean.params

import com.google.gson.annotations.SerializedName

class SubmitCommentParams(
    val contentId: Int,
    val star: Int = 5,
    val content: String,
    @SerializedName("creator") val author: String? = null,
    val modifier: String? = null
)
