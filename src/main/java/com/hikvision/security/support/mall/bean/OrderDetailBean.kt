/*
 * Holds one order's detail as parsed by Gson, with SerializedName mapping JSON keys such as
 * shipAddressDTO and orderDetailDTOList onto renamed properties. The address, invoice and
 * handle-option objects and the product list fall back to fresh empty instances when absent, so
 * callers can read them without null checks. orderPackageDTO and paymentInfo have no such fallback
 * and stay nullable.
 */
package com.hikvision.security.support.mall.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dalsabex.address.bean.MerchantAddressBean

/**
 * @description 订单详情
 */
data class OrderDetailBean(
        val id: Int,
        val status: Int,
        val actualAmount: Double,
        val freightAmount: Double,
        val totleAmount: String?,
        val combListAttrName: String,
        val complateTime: String,
        val gmtCreate: String,
        val iniRefundTime: String,
        val orderNum: String,
        val orderRemark: String,
        val orderStatus: String,
        val orderType: String,
        val outTime: String,
        val paymentTime: String,
        val receivedTime: String,
        val refundTime: String,
        val stayRecTime: String,
        val shipAddressId: Int,
        val gmtCreateSeconds: Long,
        val currentTime: Long,
        val deliveryWay: String,
        val complateTimeSeconds: Long,
        val orderSroNum: String,
        val sroTime: String,
        val sroUrl: String,
        val orderLogisticsInfo: LogisticsInfoBean? = null,
        @SerializedName("customerUrl")
        val serviceUrl: String? = null
) {
    @SerializedName("shipAddressDTO")
    var addressInfo: MerchantAddressBean? = null
        get() {
            // A new default is built on each read and never stored in the field, so edits made to
            // it do not persist.
            return field ?: MerchantAddressBean()
        }

    var invoiceInfoDTO: InvoiceInfoBean? = null
        get() {
            return field ?: InvoiceInfoBean()
        }

    @SerializedName("orderDetailDTOList")
    var productList: MutableList<ProductBean>? = null
        get() {
            return field ?: mutableListOf()
        }

    var orderHandleOption: OrderHandleOptionBean? = null
        get() {
            return field ?: OrderHandleOptionBean()
        }

    var orderPackageDTO: OrderPackageDTO? = null

    @SerializedName("paymentRecordDTO")
    var paymentInfo: PaymentRecordDTO? = null

    var reasonRemark: String? = null
        get() {
            // TextUtils.isEmpty is true for both null and "", so either one yields the fixed
            // cancellation message.
            return if (TextUtils.isEmpty(field)) {//订单取消原因
                "您主动取消了订单，交易已关闭"
            } else {
                field
            }
        }

    /**
     * 商品总金额，totleAmount 为空时取实付金额
     */
    fun chooseProductTotalAmount(): Double {
        return when { //避免出现 null 数据
            // A null or empty value falls back to actualAmount. Otherwise the text is parsed, so
            // "12.50" gives 12.5, and non-numeric text throws NumberFormatException.
            totleAmount.isNullOrEmpty() -> actualAmount
            else -> totleAmount.toDouble()
        }
    }
}
