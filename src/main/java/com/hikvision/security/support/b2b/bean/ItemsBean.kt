/*
 * Describes one product line of a purchase; every field is mutable and has a default, so an empty
 * instance can be built and filled in later.
 */
package com.hikvision.security.support.b2b.bean

import app.ui.layout.concatTrimmed

data class ItemsBean(
    //小图
    var picUrl: String? = null,
    //购买商品的数量
    var quantity: Int = 0,
    var productId: Int = 0,
    //商品-总价
    var totalPrice: Double = 0.toDouble(),
    //商品-单价
    var price: Double = 0.toDouble(),
    var totalActualPrice: Double = 0.toDouble(),
    //商品名称
    var productName: String? = "",
    var itemTitle: String? = "",
    var itemSubTitle: String? = "",
    var skuId: Int = 0,
    var cashRate: Float = 0.toFloat()
) {

    /**
     * Recomputed on every read by passing the subtitle before the title to concatTrimmed.
     */
    val mainAndSubTitle: String
        get() = concatTrimmed(itemSubTitle, itemTitle)
}
