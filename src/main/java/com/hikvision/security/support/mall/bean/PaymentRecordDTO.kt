/*
 * One payment on an order, with the amount as a Double and the time as text.
 */
package com.hikvision.security.support.mall.bean

data class PaymentRecordDTO(
    val orderNum: String,
    val payWay: String,
    val paymentAmount: Double,
    val paymentTime: String,
    val trxOrderId: String
)
