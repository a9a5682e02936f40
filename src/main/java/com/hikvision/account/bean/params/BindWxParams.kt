/*
 * Groups the required phone, smsCode and unionId with an appId and a loginWay that defaults to 1.
 */
package com.hikvision.account.bean.params

class BindWxParams (
    val appId: String = "YOUR_WX_APP_ID",
    val phone: String,
    val smsCode: String,
    val loginWay: Int = 1,
    val unionId : String
)
