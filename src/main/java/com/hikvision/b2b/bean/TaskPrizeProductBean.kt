/*
 * Describes one prize product: its image path, count, name and price.
 */
package com.hikvision.b2b.bean

data class TaskPrizeProductBean(
        val productImagePath: String,
        val productCount: Int,
        val productName: String,
        val productPrice: Double
)
