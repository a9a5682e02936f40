/*
 * Immutable record of one order; orderSid is the only field that may be null.
 */
package com.hikvision.b2b.bean

data class OrderListBean(
    val orderId: Int,    // ID
    val orderSid: String?,
    val orderAmount: Double,
    val serialNum: String,
    val finishDate: String,
    val saleType: Int,
    val orderType: String
)
