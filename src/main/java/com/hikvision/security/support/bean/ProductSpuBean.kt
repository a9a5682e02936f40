package com.hikvision.security.support.bean

//商品spu
data class ProductSpuBean(
    val summary: String? = "",
    val image: String? = "",
    val skuModels: String? = "",
    val priceRatio: String? = "",
    val skuIds: String? = "",
    val hot: Int = 0,
    val firstCategoryId: String? = "",//商品分类
    val parentId: Int = 0,
    val name: String? = "",
    val id: String = "",
    val priceRange: String? = "",
    val categoryId: Int = 0,
)
