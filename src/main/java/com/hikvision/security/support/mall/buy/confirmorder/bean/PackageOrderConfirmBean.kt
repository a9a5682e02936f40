/*
 * Gson fills these fields from the JSON keys named in the SerializedName annotations, so
 * properties can be renamed but those key strings must match the payload; all four fields are
 * nullable.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName
import com.dalsabex.address.bean.MerchantAddressBean

data class PackageOrderConfirmBean(
    @SerializedName("serviceScapes")
    val serviceSceneArray: List<ServiceSceneBean>?,

    @SerializedName("userAddressDO")
    val address: MerchantAddressBean?,

    @SerializedName("packageCombineProducts")
    val productList: List<PackageProductBean>?,
    @SerializedName("packageCombineVO")
    val confirmInfo: PackageOrderConfirmInfoBean? = null,
)
