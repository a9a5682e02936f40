package com.hikvision.grouppurchase.bean

/**
 * @apiNote  参团人
 */
data class GroupPurchasePartakePersonBean(
    val userSid: String,//参团人
)
