/*
 * Holds one page of order rows with paging counts; rows reads as empty when unset.
 */
package com.hikvision.security.support.bean

/**
 * 订单列表回复。
 */
class OrderListResponseBean(val pageSize: Int, val totalCount: Int, val currentPage: Int) {

    var rows: List<RowsOrderBean>? = null
        get() = field ?: ArrayList()
}
