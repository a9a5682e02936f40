/*
 * Holds one order row with amount, status, handling options and products.
 */
package com.hikvision.security.support.bean

import com.hikvision.security.support.mall.bean.OrderHandleOptionBean
import com.hikvision.security.support.mall.bean.ProductBean

data class RowsOrderBean(
    val actualAmount: Double,
    val consignee: String,
    val gmtCreate: String,
    val id: Int,
    val orderHandleOption: OrderHandleOptionBean,
    val orderNum: String,
    val orderRemark: String,
    var orderStatus: String,
    val orderType: String,
    val shipAddressId: Int,
    val packageId: String,
    val productNum: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; an unset list reads as a fresh
     * empty ArrayList.
     */
    var orderDetails: List<ProductBean>? = null
        get() = field ?: ArrayList()
}
