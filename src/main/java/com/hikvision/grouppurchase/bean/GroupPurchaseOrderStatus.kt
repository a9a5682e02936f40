package com.hikvision.grouppurchase.bean

/**
 * @apiNote  拼团订单状态
 */
enum class GroupPurchaseOrderStatus(val status: Int?) {
    /**
     * Maps each state to the integer status code; GROUPNONE carries null rather than a number.
     */
    GROUPING(0), //拼团中
    GROUPED(1),   //已成团
    GROUPMAKESURE(2),   //成团确认
    GROUPNONE(null)//拼错
}
