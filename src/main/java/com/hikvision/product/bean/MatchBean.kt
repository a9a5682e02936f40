package com.hikvision.product.bean

import com.hikvision.matchlist.bean.CommodityBean

/**
 * The user's current match (quotation) list; the detail page shows the number of its rows.
 */
class MatchBean {
    var id: Int = 0
    var rows: List<CommodityBean>? = null
}
