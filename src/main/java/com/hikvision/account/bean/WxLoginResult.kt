/*
 * Extends TokenInfo with an optional unionId and smsUuid, both null by default.
 */
package com.hikvision.account.bean

import com.hikvision.data.bean.account.TokenInfo

class WxLoginResult (
    val unionId: String? = null,
    val smsUuid: String? = null
) : TokenInfo()
