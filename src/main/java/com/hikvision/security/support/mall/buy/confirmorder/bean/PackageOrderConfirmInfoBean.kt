/*
 * The JSON key combineName fills packageName, and combineNames fills combineName; since every
 * parameter has a default, missing keys keep those defaults.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName

data class PackageOrderConfirmInfoBean(
    @SerializedName("combineName")
    val packageName: String = "",
    val serveType: Int = 0,
    val packageId: Int? = 0,
    val combinePrice: Double = 0.0,
    val id: Int? = 0,
    val packageInfoImage: String? = "",
    val gmtCreate: String? = "",

    @SerializedName("combineNames")
    val combineName: String? = "",
)
