package com.hikvision.product.bean

/**
 * One group of product attributes: a title and its name/value rows.
 */
class AttrTree(
    val title: String = "",
    val data: List<Attr> = emptyList()
) {
    class Attr(val name: String = "", val value: String = "")
}
