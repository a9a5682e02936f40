/*
 * Holds one product list entry: name, image, price, sale tag and subtitles.
 */
package com.hikvision.ugc.bean

data class ProductListBean(
    val id: Int,
    val name: String,
    val priceRange: Double,
    val image: String,
    val saleTag: Int,
    val saleTagName: String,
    val summary: String,
    val subTitle:String
)
