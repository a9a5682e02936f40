/*
 * Only code has no default; a caller that keeps the appId and loginWay defaults must pass code by
 * name.
 */
package com.hikvision.account.bean.params

class WxLoginParams(
    val appId: String = "YOUR_WX_APP_ID",
    val loginWay: Int = 1,
    val code : String
)
