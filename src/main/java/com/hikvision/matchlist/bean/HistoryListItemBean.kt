/*
 * One history entry with its amount, discount and a selection flag that can be changed.
 */
package com.hikvision.matchlist.bean

import java.math.BigDecimal
import java.math.MathContext

class HistoryListItemBean(
        val id: Int = 0,
        var select: Boolean = false,
        val amount: Double = 0.0,
        val name: String = "",
        val designCompany: String = "",
        val gmtCreate: String = "",
        val remark:String,
        val preferential: Double = 0.0//优惠金额
) {
    val discountRate: Double//优惠比例
        get() {
            // Divides discount by amount at 16-digit precision, for example 50 / 200 = 0.25; a
            // zero amount gives 0.0.
            return if (amount != 0.0) BigDecimal.valueOf(preferential).divide(BigDecimal.valueOf(amount), MathContext.DECIMAL64).toDouble() else 0.0
        }
}
