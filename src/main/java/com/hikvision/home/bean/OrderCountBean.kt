/*
 * Holds one integer count per order state, such as awaiting payment, shipment or comment.
 */
package com.hikvision.home.bean

data class OrderCountBean(
    val payReturn: Int,
    val received: Int,
    val sendOut: Int,
    val userCancel: Int,
    val waitComment: Int,
    val waitPay: Int,
    val waitSend: Int,
    val waitToRefunding: Int
)
