/*
 * Holds a product's id, title, subtitle, image and numeric source, all required.
 */
package com.hikvision.ugc.bean

data class PostProductBody(
    val itemId: Int,
    val itemTitle: String,
    val itemSubTitle: String,
    val itemImage: String,
    val source: Int,
)
