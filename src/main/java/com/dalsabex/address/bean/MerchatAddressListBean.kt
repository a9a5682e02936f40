/*
 * Wraps one page of addresses from the server's rows field together with paging counts.
 */
package com.dalsabex.address.bean

import com.google.gson.annotations.SerializedName

data class MerchatAddressListBean(
    @SerializedName("rows")
    val addressList:List<MerchantAddressBean>?,
    val totalCount:Int=0,
    val pageSize:Int=0,
    val currentPage:Int=0,
)
