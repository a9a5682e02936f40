/*
 * Immutable record of one shop picture, its title and the shopId it belongs to.
 */
package com.hikvision.b2b.bean

data class ShopPPT(
    val gmtCreate: Long,
    val gmtModify: Long,
    val id: Int,
    val picUrl: String,
    val shopId: Int,
    val title: String
)
