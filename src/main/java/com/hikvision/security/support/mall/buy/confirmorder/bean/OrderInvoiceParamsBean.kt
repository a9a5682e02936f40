/*
 * Carries the invoice part of the create-order request. Unlike OrderInvoiceBean, type here is a
 * number: 1 for a person, 2 for a company.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName

data class OrderInvoiceParamsBean(
    @SerializedName("title")
    val title: String = "个人", //发票抬头
    @SerializedName("type")
    val type: Int = 1, //类型：1：个人 2：单位
    @SerializedName("enterpriseName")
    val company: String? = null,
    @SerializedName("identificationNumber")
    var taxNo: String? = null,
)
