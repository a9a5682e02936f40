package com.hikvision.security.support.mall.bean

/**
 * 推荐商品的关联商品
 */
data class RecommendProductRelationBean(
        val id: Int? = null,
        val model: String? = null
)
