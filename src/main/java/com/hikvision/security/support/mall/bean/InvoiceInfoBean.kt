package com.hikvision.security.support.mall.bean

/**
 * 发票信息
 */
data class InvoiceInfoBean(
        val id: Int = 0,
        val title: String = "",
        val type: String = "",
        val enterpriseName: String = "",//企业名称
        val identificationNumber: String = ""//单位税号
)
