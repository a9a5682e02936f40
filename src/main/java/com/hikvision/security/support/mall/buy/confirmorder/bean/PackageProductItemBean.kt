/*
 * Holds one product entry of a package as Gson reads it, with each field bound to its serialized
 * name.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a field missing from JSON keeps zero, null or an empty name.
 */
data class PackageProductItemBean(
    @SerializedName("itemId") val itemId: Int = 0,
    @SerializedName("productImage") val productImage: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("productId") val productId: Int = 0,
    @SerializedName("productName") val productName: String = ""
) {}
