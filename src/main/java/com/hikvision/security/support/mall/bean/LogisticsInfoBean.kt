package com.hikvision.security.support.mall.bean

/**
 * 物流信息bean
 */
data class LogisticsInfoBean(
        val logisticsCompany: String = "",
        val logisticsNumber: String = "",
        val contactName: String = "",
        val contactMobile: String = ""
)
