/*
 * Builds the request body for an app update check, filling in version and user region from app and
 * account state.
 */
package com.hikvision.security.support.bean.params

import app.device.AppInfo
import app.account.AccountManager

/**
 * Defaults are evaluated on each construction, so they reflect the account at that moment. When
 * there is no user info, mobile and the region codes are null.
 */
data class UpdateAppParams(
    val os: Int = 0,
    val versionCode: String = AppInfo.getVersionCode().toString(),
    val mobile: String? = AccountManager.getUserInfo()?.phonePlainText,
    val province: String? = AccountManager.getUserInfo()?.provinceCode,
    val city: String? = AccountManager.getUserInfo()?.cityCode,
    val district: String? = AccountManager.getUserInfo()?.areaCode,
    val versionName: String = AppInfo.getVersionName()
)
