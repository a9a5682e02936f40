package com.hikvision.matchlist.bean.params

import com.google.gson.annotations.SerializedName

/**
 * 保存修改的价格
 */
class ModifyMatchProductParams(
    @SerializedName("id") val matchProductId: Int, // 配单
    val rate: Double, // 倍率
    val ratePrice: Double, // 标准价
    val price: Double, // 优惠价
    val quantity: Int,
    val amount: Double
)
