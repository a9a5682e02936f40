package com.hikvision.product.bean

/**
 * The user's current match (quotation) list; the detail page shows the number of its rows.
 */
class MatchBean {
    var id: Int = 0
    var rows: List<Any>? = null
}
