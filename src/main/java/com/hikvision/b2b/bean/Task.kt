/*
 * Holds one task's totals, progress, countdowns, dates and description lines, with data class
 * value equality and copy.
 */
package com.hikvision.b2b.bean

/**
 * Only amount is mutable and it defaults to 0.0.
 */
data class Task(
        val accumulatedCredit: Double,
        var amount: Double = 0.0,
        val startDateStr: String,
        val repeatAddressAmount: Double,
        val accumulatedCash: Double, // 累计返现
        val accumulatedPayment: Double, // 累计付款
        val title: String,
        val moneyToNextScale: Double, // 距下一等级金额
        val progressStatus: Int, // 进度状态
        val countDown: Long, // 任务倒计时
        val id: Int,
        val endDateStr: String,
        val receiveLimitDays: Int, // 领奖倒计时
        val desc: List<String>
)
