/*
 * Holds per-type item counts for an order; every count starts at zero.
 */
package com.hikvision.b2b.order.bean

class LogisticsInfoListBean {
    var itemCount = 0
    var itemNum = 0
    var itemSendNum = 0
    var totalNum = 0
    var type = 0
}
