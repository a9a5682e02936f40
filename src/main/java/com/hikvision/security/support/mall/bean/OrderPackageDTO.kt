/*
 * Holds price, image, quantity and spec text for one order package.
 */
package com.hikvision.security.support.mall.bean

data class OrderPackageDTO(
    val combinePrice: Double,
    val imageUrl: String,
    val packageId: String,
    val packageQuantity: String,
    val specsAttr: String,
    val title: String
)
