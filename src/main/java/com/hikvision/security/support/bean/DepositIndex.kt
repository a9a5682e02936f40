/*
 * Models the deposit home data: an optional DepositVip, the optional newest Bail entry, and an
 * operateStatus code that defaults to 0. Both nested objects stay null until assigned, so a caller
 * must check newest_bail before reading its fields. Inside Bail, fields with a custom getter read
 * as an empty string when null, while identifiers such as refundId, orderId and userSid can still
 * read as null.
 */
package com.hikvision.security.support.bean

/**
 * 保证金首页
 */
class DepositIndex {
    //套餐信息
    var bailVip : DepositVip?=null
    //保证金
    var newest_bail: Bail? = null
    //操作状态
    var operateStatus: Int = 0

    /**
     * Only the String? fields with a custom getter never read as null: statusStr, yxqStartDate,
     * yxqEndDate, updateDate, orderTitle, remark, dataDate, transactionTypeStr, openBank, payDate
     * and financeId. The other fields can read as null, and amount and receiptAmount default to
     * 0.0.
     */
    class Bail{
        //账号
        var userLogin: String? = null
        //状态文字描述
        var statusStr: String? = null
            get()= field?:""
        //状态
        var status:Int = 0

        //有效期开始时间
        var yxqStartDate: String? = null
            get()= field?:""
        //有效期结束时间
        var yxqEndDate: String? = null
            get()= field?:""



        //更新时间
        var updateDate: String? = null
            get()= field?:""

        //订单标题
        var orderTitle: String? = null
            get()= field?:""
        //折扣金额
        var receiptAmount: Double = 0.0
        //备注
        var remark: String? = null
            get()= field?:""
        //退款单id
        var refundId: String? = null

        //数据日期
        var dataDate: String? = null
            get()= field?:""
        //订单id
        var orderId: String? = null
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
            get()= field?:""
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
            get()= field?:""

        //订单支付时间
        var payDate: String? = null
            get()= field?:""
        //保证金ID
        var financeId: String? = null
            get()= field?:""
    }
}
