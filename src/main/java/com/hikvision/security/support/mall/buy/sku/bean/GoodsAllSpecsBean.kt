package com.hikvision.security.support.mall.buy.sku.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品支持的全部规格实体
 *
 */
data class GoodsAllSpecsBean(
    /**
     * @brief 商品id
     */
    var goodsId: Int? = 0,

    @SerializedName("packageFormatCombineDOs")
    val specGroup: ArrayList<SkuSpecBean> = ArrayList(),

    @SerializedName("packageCombineDOs")
    val allSpec: ArrayList<SkuSpecItemInfoBean>? = ArrayList()
)
