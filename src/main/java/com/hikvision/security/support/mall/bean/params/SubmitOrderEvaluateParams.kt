package com.hikvision.security.support.mall.bean.params

import com.google.gson.annotations.SerializedName

/**
 *
 * 评论
 */
data class SubmitOrderEvaluateParams(
    //评价分数  物流分数
    @SerializedName("logisticsEvaluationScore")
    val logisticsScore: Int = 5,
    //评价分数   店铺分数
    @SerializedName("merchantEvaluationScore")
    val shopScore: Int = 5,
    //主订单编号
    val orderNo: String,
    //商家code
    val shopNo: String,
    //评论列表
    val skuEvaluations: List<SubmitOrderCommodityEvaluateParams>
)
