/*
 * Carries a comment submission for Gson; author goes out as "creator", and star defaults to 5.
 */
package com.hikvision.security.support.velvavo.bean.params

import com.google.gson.annotations.SerializedName

class SubmitCommentParams(
    val contentId: Int,
    val star: Int = 5,
    val content: String,
    @SerializedName("creator") val author: String? = null,
    val modifier: String? = null
)
