/*
 * Gson request item naming one social user by id and optional type.
 */
package com.hikvision.ugc.bean

import com.google.gson.annotations.SerializedName

data class FollowUserInfoParams(
    @SerializedName("socialUserId")
    val id: Long = 0,
    @SerializedName("socialType")
    val userType: Int?= null
)
