/*
 * Holds an order's basic fields and builds two display labels: the order number and the creation
 * time. The creation time prefers the formatted timestamp and falls back to the preformatted
 * string.
 */
package com.hikvision.b2b.order.bean

import android.text.TextUtils
import app.datetime.DateUtils

/**
 * 订单基本信息
 */
class OrderInfoBean {
    var id = 0L

    /**
     * 订单类型
     */
    var saleType = 0

    /**
     * 创建时间。
     */
    var getGmtCreate: Long = 0

    /**
     * 创建时间。
     */
    var createDateStr: String? = null

    /**
     * 变更时间
     */
    var gmtModify: Long = 0

    /**
     * 取消原因。
     */
    var cancelReason: String? = null

    /**
     * 组合订单号。
     */
    var sid: String? = null

    /**
     * 订单状态码。
     */
    var orderStatus = 0

    /**
     * 订单状态名字。
     */
    var statusName: String? = null

    fun formatSid() = "订单编号：$sid"

    fun formatCreateTime(): String {
        val formatDateTime =
            if (getGmtCreate > 0) {
                DateUtils.formatDateTime(getGmtCreate)
            } else {
                null
            }
        // A timestamp of 0 or less skips formatting, so createDateStr is used. It is also used
        // when the formatted text comes back empty.
        return "创建时间：" + (if (!TextUtils.isEmpty(formatDateTime)) formatDateTime else createDateStr)
    }

}
