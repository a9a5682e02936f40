/*
 * Holds one product record as read-only fields, with equality, copy and toString generated for it
 * as a Kotlin data class.
 */
package com.hikvision.product.bean

/**
 * Every property is non-null, and skuBeanList elements have no compile-time type beyond Any.
 */
data class SpuBean(
    val id: Int,
    val name: String,
    val summary: String,
    val categoryId: Int,
    val priceRange: Double,
    val priceRatio: String,
    val parentId: Int,
    val firstCategoryId: String,
    val image: String,
    val skuIds: String,
    val skuModels: String,
    val hot: Int,
    val saleTag: Int,
    val saleTagName: String,
    val skuBeanList: List<Any>,
    val subTitle: String,
    val categoryName: String,
    val parentCategoryName: String
)
