package com.hikvision.security.support.bean

/**
 * 确认缴纳保证金
 */
class DepositPay {
    //是否有未完成的退货订单
    var isReturnOrder: Int = 0
    //是否已缴纳保证金
    var canRetrun: Int = 0
    //数据日期
    var dataDate: String? = null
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
    //用户id
    var userId: Int = 0

    //支付金额
    var amount: Double = 0.0
    //状态
    var status: Int = 0
    //费用类型
    var businessType: Int = 0
    //订单标题
    var orderTitle: String? = null
}
