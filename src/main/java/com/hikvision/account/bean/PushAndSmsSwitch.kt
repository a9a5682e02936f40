/*
 * Gson maps the JSON key allMessageStatus onto pushStatus; both statuses default to zero.
 */
package com.hikvision.account.bean

import com.google.gson.annotations.SerializedName

data class PushAndSmsSwitch(
    @SerializedName("allMessageStatus")
    val pushStatus: Int = 0,
    @SerializedName("smsStatus")
    val smsStatus: Int = 0
)
