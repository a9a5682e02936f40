/*
 * Address record whose fields all have defaults, so it can be built empty.
 */
package com.hikvision.security.support.b2b.bean

/**
 * Text fields default to empty strings yet accept null; id defaults to -1 rather than 0.
 */
data class DefaultAddressVOBean(
    var address: String? = "",
    var districtName: String? = "",
    var gmtModify: Long = 0,
    var city: Int = 0,
    var mobile: String? = "",
    var userName: String? = "",
    var userId: Int = 0,
    var isDefault: Int = 0,
    var cityName: String? = "",
    var province: Int = 0,
    var district: Int = 0,
    var id: Int = -1,
    var provinceName: String? = ""
)
