package com.hikvision.security.support.bean

/**
 * 新版本信息 (app/upgrade 接口)
 */
class AppUpgradeInfo {
    // 版本 id, 升级成功后回报
    var id: Int? = null
    var versionCode: Int = 0
    var versionName: String = ""
    // 安装包地址
    var apkUrl: String = ""
    // 更新说明 (html)
    var changeLog: String = ""
    // 是否强制更新
    var shouldForceUpgrade: Boolean = false
}
