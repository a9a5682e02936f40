/*
 * Holds one SKU's catalogue record of identifiers, prices, descriptive text and images; picUrl is
 * its only reassignable field.
 */
package com.hikvision.product.bean

data class SkuBean(
    val id: Int,
    val name: String,
    val model: String,
    val brand: String,
    val specification: String,
    val unit: String,
    val categoryId: String,
    val sapPrice: Double,
    val spuId: String,
    val intro: String,
    val sid: String,
    val priceRatio: Double,
    val parentId: Int,
    val productId: String,
    var picUrl: String,
    val itemDesc: String,
    val picUrls: List<Any>,
    val status: Int,
    val image: String
)
