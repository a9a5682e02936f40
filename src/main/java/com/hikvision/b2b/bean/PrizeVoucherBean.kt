package com.hikvision.b2b.bean

/**
 * @FilePath com.hikvision.b2b.bean.PrizeVoucherBean
 */
data class PrizeVoucherBean(
    val validEndTimeStr: String,
    val validBeginTimeStr: String,
    val amount: Double,
    val typeName: String,
    val threshold: Int
)
