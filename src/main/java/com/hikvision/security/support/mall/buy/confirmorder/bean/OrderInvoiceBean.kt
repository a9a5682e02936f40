/*
 * Holds the invoice details chosen for an order and converts them into the OrderInvoiceParamsBean
 * used in the request.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class OrderInvoiceBean(
    @SerializedName("title")
    var title: String = "个人", //发票抬头
    @SerializedName("type")
    var type: String = "普通纸质发票",
    var detail: String = "商品明细",
    @SerializedName("enterpriseName")
    var company: String? = null,
    @SerializedName("identificationNumber")
    var taxNo: String? = null,
    var amount: Double = 0.0
){
    fun convertOrderInvoiceParamsBean(): OrderInvoiceParamsBean {
        // The type depends only on company. For example, null or "" gives 1 and "Acme" gives 2,
        // whatever the title says.
        val invoiceType = if (TextUtils.isEmpty(company)) 1 else 2 //1：个人 2：单位
        // The type string, detail and amount are not passed on.
        return OrderInvoiceParamsBean(
            title,
            invoiceType,
            company,
            taxNo
        )
    }
}
