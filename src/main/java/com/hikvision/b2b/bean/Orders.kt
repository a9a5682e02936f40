/*
 * Holds a total order count and a list that can be reassigned.
 */
package com.hikvision.b2b.bean

data class Orders(
    val total: Int,    // 总的订单个数
    var list: List<OrderListBean>
)
