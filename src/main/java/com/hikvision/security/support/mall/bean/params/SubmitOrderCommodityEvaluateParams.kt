package com.hikvision.security.support.mall.bean.params

/**
 * 商品评价
 */
data class SubmitOrderCommodityEvaluateParams(

    //shopSpuCode
    val shopSpuNo: String,

    //skuCode
    val skuNo: String,

    //评价内容
    val content: String,
    //评分
    val score: Int = 5,
    //附件图
    val attachments: String
)
