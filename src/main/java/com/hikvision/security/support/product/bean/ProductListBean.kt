package com.hikvision.security.support.product.bean

/**
 * 产品列表实体对应
 *
 * @param id 产品id
 * @param name 产品名称
 * @param priceRange 市场参考价
 * @param image 产品图
 * @param saleTag 销售标签
 * @param saleTagName 销售标签对应的文字
 * @param summary 短描述
 * @param subTitle 库存描述
 */
data class ProductListBean(
    val id: Int,
    val name: String,
    val priceRange: Double,
    val image: String,
    val saleTag: Int,
    val saleTagName: String,
    val summary: String,
    val subTitle: String
)
