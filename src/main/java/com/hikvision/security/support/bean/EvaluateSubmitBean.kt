/*
 * Collects a review submission: an optional logistics and shop rating, plus per-SKU comments that
 * each carry their order number.
 */
package com.hikvision.security.support.bean

/**
 * 类的介绍：评价的
 */
class EvaluateSubmitBean {

    /**
     * Stays null unless a caller assigns it.
     */
    var orderLogisticsEvaluateVo: OrderLogisticsEvaluate? = null
    val orderCommentVOS: MutableList<OrderComment> =
        mutableListOf()


    class OrderLogisticsEvaluate(
        val logisticScore: Int,
        val shopScore: Int,
        val orderNum: String
    )

    class OrderComment(
        val anonymity: Int,
        val commentNum: Int,
        val imageUrl: String,
        val message: String,
        val orderNum: String,
        val skuNo: String
    )
}
