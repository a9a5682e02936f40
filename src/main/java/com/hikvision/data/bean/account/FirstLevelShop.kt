/*
 * Holds a shop's display, address and contact details as an immutable data class. Every field is
 * nullable and defaults to null, so a partly filled shop can still be built.
 */
package com.hikvision.data.bean.account

data class FirstLevelShop (
    val shopName: String? = null,            // 门店名称
    val shopCoverUrl: String?  = null,          // 门店信息封面图路径
    val contactTelephone: String? = null,    // 门店负责人电话
    val province: String? = null,            // 地址省份名称
    val city: String? = null,                // 地址城市名称
    val district: String? = null,            // 地址区县名称
    val street: String? = null,              // 所在街道或乡
    val address: String? = null,             // 详细地址
    val contactName: String? = null,         // 负责人
    val merchantNo: String? = null           // 二级商户号

)
