/*
 * Holds one delivery address as numeric region codes plus their names. Reading userName returns it
 * behind a recipient label, and addressInfo joins the four name parts.
 */
package com.hikvision.b2b.order.bean

class AddressBean {
    var address: String? = null
    var city = 0
    var cityName: String? = null
    var district = 0
    var districtName: String? = null
    var gmtCreate: Long = 0
    var gmtModify: Long = 0
    var mobile: String? = null
    var province = 0
    var provinceName: String? = null
    var userName: String? = null
        get() = "收货人：$field"

    fun addressInfo(): String {
        return provinceName + cityName + districtName + address
    }
}
