/*
 * Immutable value holding tag text with integer textColor and bg fields.
 */
package com.hikvision.b2b.bean

data class ProductSaleTag(
    val text: String,
    val textColor: Int,
    val bg: Int
)
