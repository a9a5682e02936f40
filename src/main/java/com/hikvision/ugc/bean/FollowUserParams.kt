package com.hikvision.ugc.bean

import app.account.AccountManager
import com.google.gson.annotations.SerializedName

/**
 * Default userType is 2 when the account is expired and 3 otherwise, evaluated when the object is
 * built.
 */
data class FollowUserParams(
    @SerializedName("socialList")
    val followUser: List<FollowUserInfoParams>,
    @SerializedName("isFocus")
    val isFocus: Int = 1,
    // default user type depends on the current account state
    @SerializedName("userType")
    val userType: Int = if (AccountManager.isExpired()) {
        2
    } else {
        3
    }
)
