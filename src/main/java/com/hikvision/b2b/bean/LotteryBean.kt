/*
 * Immutable value holding one lottery entry's picture URL, id, title, coin and status.
 */
package com.hikvision.b2b.bean

data class LotteryBean(
    val picUrl: String,
    val id: Int,
    val title: String,
    val coin: Int,
    val status: Int
)
