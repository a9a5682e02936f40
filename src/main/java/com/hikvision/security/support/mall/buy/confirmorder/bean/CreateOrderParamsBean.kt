/*
 * Holds the create-order request body for Gson, with each JSON key set by @SerializedName. The
 * invoice part is the OrderInvoiceParamsBean built by
 * OrderInvoiceBean.convertOrderInvoiceParamsBean.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from the property names: skuIds is sent as orderListId, number as
 * packageQuantity, addressId as shipAddressId and taskType as serverType. Unset numbers go out as
 * 0 and orderType as "1".
 */
data class CreateOrderParamsBean(
    @SerializedName("orderSroVO")
    val sroInfo: SroServiceInfoOfOrderBean,
    @SerializedName("orderType")
    val orderType: String = "1", //订单类型
    @SerializedName("firstDealerNum")
    val firstDealerNum: String? = null,
    @SerializedName("firstDealerName")
    val firstDealerName: String? = null,
    @SerializedName("secondDealerNum")
    val secondDealerNum: String? = null,
    @SerializedName("secondDealerName")
    val secondDealerName: String? = null,
    @SerializedName("orderListId")
    val skuIds: List<String>,
    @SerializedName("orderDetailVOS")
    val packageProductList: List<PackageProductItemBean>?, //销售品集合
    @SerializedName("invoiceInfoVO")
    val invoiceInfo: OrderInvoiceParamsBean? = null, // 发票信息
    @SerializedName("orderRemark")
    val orderRemark: String? = null, //订单备注
    @SerializedName("packageQuantity")
    val number: Int = 0, // 数量
    @SerializedName("shipAddressId")
    val addressId: Int = 0, //配送地址id
    @SerializedName("userId")
    val userId: Int = 0, //用户id
    @SerializedName("packageName")
    val packageName: String? = null, //套餐名称
    @SerializedName("serverType")
    val taskType: Int = 0, //任务类型
)
