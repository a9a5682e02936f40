/*
 * Cart totals and an optional item list, with numbers defaulting to zero.
 */
package com.hikvision.security.support.b2b.bean

/**
 * The items default is null, not an empty list.
 */
data class CartVOBean(
    var totalNumber: Int = 0,
    var totalPrice: Double = 0.toDouble(),
    var totalActualPrice: Double = 0.toDouble(),
    var items: List<ItemsBean>? = null,
    var totalCashAmount: Double = 0.toDouble()
)
