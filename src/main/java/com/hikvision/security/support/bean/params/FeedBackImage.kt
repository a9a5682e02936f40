/*
 * Wraps one feedback image URL, which Gson writes under the key resourceUrl.
 */
package com.hikvision.security.support.bean.params

import com.google.gson.annotations.SerializedName

data class FeedBackImage(
    @SerializedName("resourceUrl")
    val url: String? = null
)
