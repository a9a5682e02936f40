/*
 * Holds a count and two money amounts, each defaulting to zero.
 */
package com.hikvision.matchlist.bean

class AmountBean(
    val count: Int = 0,
    val totalMoney: Double = 0.0,
    val preferentialMoney: Double = 0.0
)
