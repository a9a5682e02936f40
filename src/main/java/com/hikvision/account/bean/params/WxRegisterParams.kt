/*
 * Uses the same appId default as the other params, but loginWay defaults to 2; the other four
 * fields are required.
 */
package com.hikvision.account.bean.params

class WxRegisterParams(
    val appId: String = "YOUR_WX_APP_ID",
    val phone : String,
    val smsUuid : String,
    val loginWay: Int = 2,
    val unionId : String,
    val newPassword : String
)
