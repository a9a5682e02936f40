/*
 * Mutable holder for one product-list entry: numbers default to zero, most strings to empty, and
 * itemSubTitle and model may be null.
 */
package com.hikvision.quavinix.bean

open class ProductListBean {
    var dealerPrice: Double = 0.0
    var itemId: Int = 0
    var itemSubTitle: String? = null

    var model: String? = null
    var price: Double = 0.0
    var title: String = ""
    var name: String = ""

    var picUrl: String = ""
    var description: String = ""
    var itemTitle: String = ""
}
