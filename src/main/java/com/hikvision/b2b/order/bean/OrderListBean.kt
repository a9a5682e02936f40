/*
 * Holds one order row for a list: its id, totals, type, status, order number and pay type, plus
 * its product lines as OrderProductBean items.
 */
package com.hikvision.b2b.order.bean

/**
 * 订单数据实体
 */
class OrderListBean {

    /**
     * 订单ID
     */
    var id: Long = 0

    /**
     * 总的购买量
     */
    var totalNum = 0

    /**
     * 订单总价格
     */
    var totalPrice = 0.0

    /**
     * 订单明细数组
     */
    var orderItems: List<OrderProductBean>? = null

    /**
     *  订单类型
     */
    var orderType: String? = null

    /**
     * 订单状态
     */
    var orderStatus = 0

    /**
     * 订单编号
     */
    var sid: String? = null

    var statusName: String? = null

    var payType = 0

}
