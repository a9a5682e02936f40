/*
 * Holds one product order: optional invoice data, one detail entry per ordered line, a remark,
 * shipping address id, source and optional ids, with orderType defaulting to "2".
 */
package com.hikvision.security.support.bean

import com.hikvision.security.support.mall.buy.confirmorder.bean.OrderInvoiceParamsBean

/**
 * 商品下单实体
 */
class ProductOrderStr(
    val invoiceInfoVO: OrderInvoiceParamsBean?,
    val orderDetailVOS: List<OrderDetailItem>,
    val orderRemark: String,
    val orderType: String = "2",
    val shipAddressId: String,
    val source: Int,
    val ids: String?
) {
    /**
     * One ordered line, giving an item id, a product id and the quantity of it.
     */
    class OrderDetailItem(
        val itemId: String,
        val productId: String,
        val quantity: Int
    )
}
