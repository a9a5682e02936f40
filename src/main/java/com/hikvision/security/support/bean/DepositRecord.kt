/*
 * Models one deposit record row as plain mutable fields. vipName, orderId, payDate, both validity
 * dates and both status texts read as an empty string when null, while businessTypeStr, userSid
 * and refundId can read as null.
 */
package com.hikvision.security.support.bean

/**
 * 保证金记录
 */
class DepositRecord {
    //套餐名称
    var vipName: String? = null
        get() = field ?: ""
    //订单id
    var orderId: String? = null
        get() = field ?: ""
    //状态
    var status: Int = 0
    //交易类型
    var transactionType: Int = 0
    //款项类型
    var businessType: Int = 0
    //款项类型文字描述
    var businessTypeStr: String? = null
    //支付金额
    var amount: Double = 0.0
    //折扣金额
    var receiptAmount: Double = 0.0
    //订单支付时间
    var payDate: String? = null
        get() = field ?: ""
    //有效期开始时间
    var yxqStartDate: String? = null
        get() = field ?: ""
    //有效期结束时间
    var yxqEndDate: String? = null
        get() = field ?: ""
    //状态文字描述
    var statusStr: String? = null
        get() = field ?: ""
    //交易类型文字描述
    var transactionTypeStr: String? = null
        get() = field ?: ""

    //保证金明细状态
    var operateStatus: Int = 0
    //管理员sid
    var userSid: String? = null
    //退款单ID
    var refundId: String? = null

    /**
     * Has no null fallback, unlike orderId, so it can read as null.
     */
    var financeId: String? = null
}
