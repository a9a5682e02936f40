package com.hikvision.security.support.mall.bean

import com.google.gson.annotations.SerializedName

/**
 * Description：购物车推荐商品属性
 */
class CartRecommendProductBean(
        @SerializedName("picUrl") var picUrl: String? = "",
        @SerializedName("merchantPriceMax") var productPrice: Double? = 0.00,
        @SerializedName("title") var title: String? = "",
        @SerializedName("subTitle") var subTitle: String? = "",
        @SerializedName("productSkuListDTOS") val relation: List<RecommendProductRelationBean>? = null
) : CartProductBaseBean()
