/*
 * Immutable value grouping target counts, accumulated amounts and a list of Scale entries under
 * one task id.
 */
package com.hikvision.b2b.bean

data class MomentPrizeListBean(
    val finishedTarget: Int,
    val accumulatedCredit: Double,
    val payType: Int,
    val totalTarget: Int,
    val currentTarget: Int,
    val isNewData: Int,
    val repeatAddressAmount: Double,
    val scaleList: List<Scale>,
    val accumulatedCash: Double,
    val accumulatedPayment: Double,
    val moneyToNextScale: Double,
    val taskId: Int
)
