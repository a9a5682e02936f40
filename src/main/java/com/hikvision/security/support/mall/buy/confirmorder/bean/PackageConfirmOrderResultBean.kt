/*
 * A confirmed order's two required ids, with optional userSid and trxAmount.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

data class PackageConfirmOrderResultBean(
    val userSid: String? = null,
    val orderId: String,
    val trxAmount: Double? = null,
    val payOrderId: String
)
