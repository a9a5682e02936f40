package com.hikvision.security.support.bean

/**
 * Answer of the create product order request: the id of the new order.
 */
class CreateProductOrderBean(
    var orderId: String = ""
)
