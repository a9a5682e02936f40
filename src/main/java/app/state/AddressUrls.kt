/*
 * Builds address endpoint URLs by formatting a path onto ServerManager.serviceUrl. Each property
 * is a computed getter, so every read uses the current server address rather than one cached
 * earlier. @JvmStatic lets Java callers read these values as static getters.
 */
package app.state

import app.server.config.ServerManager

/**
 * 地址模块的端点 URL 工具。
 *
 * 按当前服务地址动态拼装地址相关接口 URL。
 */
object AddressUrls {

    @JvmStatic
    val cityPartUrl: String
        get() = String.format("%s/app/getCitypart", ServerManager.serviceUrl)

    @JvmStatic
    val addressCityUrl: String
        get() = String.format("%s/address/getCity", ServerManager.serviceUrl)

    @JvmStatic
    val appCityUrl: String
        get() = String.format("%s/app/getCity", ServerManager.serviceUrl)

    @JvmStatic
    val districtUrl: String
        get() = String.format("%s/address/getDistrict", ServerManager.serviceUrl)

    @JvmStatic
    val appProvinceUrl: String
        get() = String.format("%s/app/getProvince", ServerManager.serviceUrl)

    @JvmStatic
    val provinceMobileUrl: String
        get() = String.format("%s/address/getProvinceMobile", ServerManager.serviceUrl)

    @JvmStatic
    val addressProvinceUrl: String
        get() = String.format("%s/address/getProvince", ServerManager.serviceUrl)
}
