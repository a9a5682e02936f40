/*
 * Plain immutable holder for one commodity's sku and spu text details.
 */
package com.hikvision.security.support.mall.bean

data class EvaluateCommodityInfo(
    val skuNo: String,
    val shopSpuNo: String,
    val skuPic: String,
    val spuName: String,
    val skuName: String,
    val skuSpec: String
)
