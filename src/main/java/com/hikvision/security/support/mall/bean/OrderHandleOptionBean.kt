package com.hikvision.security.support.mall.bean

/**
 * 订单可操作状态
 */
class OrderHandleOptionBean (
    val cancel: Boolean = false,// 取消
    val comment: Boolean = false,// 评论
    val confirm: Boolean = false,// 签收
    val pay: Boolean = false,// 去支付
    val rebuy: Boolean = false,// 再次购买
    val refund: Boolean = false// 退货退款
)
