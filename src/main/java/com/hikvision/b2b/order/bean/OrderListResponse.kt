/*
 * Wraps one page of order rows with the page count and a result code, where success() means code
 * 0.
 */
package com.hikvision.b2b.order.bean

/**
 *  订单列表
 */
class OrderListResponse {
    var data: List<OrderListBean>? = null
    var totalPage = 0
    var code = 0
    var message: String? = null
    fun success(): Boolean {
        return 0 == code
    }
}
