/*
 * Aggregates an order's address, items, prices, payments and shipment records. Two display helpers
 * turn the sale type and the pay type into labelled text.
 */
package com.hikvision.b2b.order.bean

class OrderDetailBean {
    var address: AddressBean? = null

    var autoCancel: Int = 1
    var createTimeBeforeNow: Long = 0
    var id = 0
    var logisticRecords: ArrayList<LogisticRecordsBean>? = null
    var logisticsInfoList: List<LogisticsInfoListBean>? = null
    var orderInfoDO: OrderInfoBean? = null
    var orderItems: List<OrderProductBean>? = null
    var orderPriceDO: OrderPriceBean? = null
    var orderRemark: String? = null
    var orderStatus = 0

    var orderType: String? = null
    var payRecords: ArrayList<PayRecordsBean>? = null

    //4: 信用支付，8：现金支付
    var payType = 0

    var saleTypeName: String? = null
        get() = "订单产品：$field"

    //剩余秒杀有效时间
    var secKillTimeout: Long = 0
    var statusName: String? = null
    var totalNum = 0
    fun formatPayTypeName(): String? {
        when (payType) {
            4 -> {
                return "支付方式：信用支付"
            }
            8 -> {
                return "支付方式：现金支付"
            }
        }
        // Any pay type other than 4 or 8, including the default 0, gives null.
        return null
    }
}
