package com.hikvision.account.bean

/**
 * WeChat's answer to exchanging an authorisation code for an access token.
 */
class WxTokenResponse {
    var access_token: String = ""
    var expires_in: Int = 0
    var refresh_token: String? = null
    var openid: String = ""
    var scope: String? = null
    var unionid: String? = null
}
