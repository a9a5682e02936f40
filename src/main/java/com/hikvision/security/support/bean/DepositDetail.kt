/*
 * Models one deposit detail entry as plain mutable properties, with an optional nested Refund
 * record and an optional DepositBean. statusStr and vipName have getters that turn a stored null
 * into an empty string, so reads of them never yield null even after null is assigned. The other
 * nullable fields and both nested objects can still read as null, so callers must check them.
 */
package com.hikvision.security.support.bean

/**
 * 保证金明细
 */
class DepositDetail {
    //保证金明细状态文字描述
    var statusStr: String? = null
        get()= field?:""
    //套餐名称
    var vipName: String? = null
        get()= field?:""
    //保证金明细状态
    var operateStatus: Int = 0
    //退款记录
    var refund: Refund? = null
    //保证金信息
    var bail: DepositBean? = null

    /**
     * In this refund record only refundId, statusStr, dataDate and openBank fall back to an empty
     * string; payDate, orderId and the other String? fields stay null when unset, and numeric
     * fields default to 0 or 0.0.
     */
    class Refund {
        //退款单ID
        var refundId: String? = null
            get() = field ?: ""
        //订单支付时间
        var payDate: String? = null
        //更新时间
        var updateDate: String? = null
        //状态文字描述
        var statusStr: String? = null
            get() = field ?: ""
        //状态
        var status: Int = 0
        //数据日期
        var dataDate: String? = null
            get() = field ?: ""
        //订单id
        var orderId: String? = null
        //账号
        var userLogin: String? = null
        //企业名称
        var companyName: String? = null
        //服务商id
        var orgId: Int = 0
        //上级id
        var parentId: Int = 0
        //管理员sid
        var userSid: String? = null
        //上级服务商sid
        var parentSid: String? = null

        //支付金额
        var amount: Double = 0.0
        //交易类型
        var transactionType: Int = 0
        //交易类型文字描述
        var transactionTypeStr: String? = null
        //款项类型
        var businessType: Int = 0
        //款项类型文字描述
        var businessTypeStr: String? = null
        //用户id
        var userId: Int = 0
        //用户名称
        var userName: String? = null
        //银行代码
        var bankCode: String? = null
        //国家
        var country: String? = null
        //城市
        var city: String? = null
        //卡网点号
        var cartNum: String? = null
        //开户银行
        var openBank: String? = null
            get() = field ?: ""
        //订单标题
        var orderTitle: String? = null
        //折扣金额
        var receiptAmount: Double = 0.0
        //备注
        var remark: String? = null

    }
}
