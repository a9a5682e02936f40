/*
 * Request body for user feedback; content and images are written under the JSON names given in
 * their annotations.
 */
package com.hikvision.security.support.bean.params

import com.google.gson.annotations.SerializedName

/**
 * content has no default, so callers must pass it, even as null.
 */
data class UserFeedbackParams(
    val feedbackType: Int = 3,
    @SerializedName("feedbackDetails")
    val content: String?,
    @SerializedName("feedbackResourceList")
    val imageUrls: List<FeedBackImage>? = null,
    val phone: String? = null
)
