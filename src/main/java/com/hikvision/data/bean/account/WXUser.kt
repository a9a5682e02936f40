package com.hikvision.data.bean.account

/**
 * WeChat user info as WeChat's user-info call returns it; kept in memory only.
 */
class WXUser {
    var openid: String? = null
    var unionid: String? = null
    var nickname: String? = null
    var headimgurl: String? = null
    var sex: Int = 0
}
