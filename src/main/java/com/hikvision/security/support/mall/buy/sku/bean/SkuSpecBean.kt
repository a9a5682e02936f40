/*
 * Gson-mapped spec group with its options; isValid needs an id other than -1 and a non-empty
 * options list.
 */
package com.hikvision.security.support.mall.buy.sku.bean

import com.google.gson.annotations.SerializedName

data class SkuSpecBean(
    val id: Int,
    val name: String = "",

    @SerializedName("packageSpecsAttr")
    val options: ArrayList<SpecOptionBean>
) {
    fun isValid() = id != -1 && options.size > 0
}
