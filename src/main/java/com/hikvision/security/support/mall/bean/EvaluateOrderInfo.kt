/*
 * Holds an order's number and shop with the commodities to evaluate.
 */
package com.hikvision.security.support.mall.bean

import com.google.gson.annotations.SerializedName

/**
 * commodityList is read from the JSON key commodityMapList and may be null.
 */
data class EvaluateOrderInfo(
    val orderNo: String,
    val shopNo: String,
    val shopName: String,
    @SerializedName("commodityMapList")
    val commodityList:List<EvaluateCommodityInfo>? = null
)
