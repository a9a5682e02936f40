/*
 * Holds one delivery address with its recipient and phone.
 */
package com.hikvision.security.support.mall.bean

data class AddressBean(
    val id: Int,
    val area:String,
    val city:String,
    val provinces:String,
    val consignee: String,
    val detailAddress: String,
    val phone: String) {
    /**
     * Builds an empty placeholder address.
     */
    constructor() : this(0, "", "", "", "", "", "")
}
