/*
 * Describes one product line of an order, with its quantity and optional price, and builds a
 * combined title from its subtitle and title.
 */
package com.hikvision.security.support.mall.bean

import app.ui.layout.concatTrimmed

/**
 * productPrice is 0.0 when omitted, but callers may still pass null.
 */
data class ProductBean(
        val itemId: Int,
        val lineNum: String,
        val orderNum: String,
        val productId: Int,
        val productImage: String,
        val productName: String,
        val itemTitle: String,
        val itemSubTitle: String,
        val quantity: Int,
        val productPrice: Double? = 0.0
) {
    /**
     * Recomputed on each read, with itemSubTitle as the concatTrimmed receiver and itemTitle as
     * its argument.
     */
    val manAndSubTitle: String
        get() = itemSubTitle.concatTrimmed(itemTitle)
}
