/*
 * Cart line item parsed by Gson, with JSON keys mapped to differently named fields, such as itemId
 * to skuId and productId to spuId. Equality adds the sku and spu ids to the inherited id check.
 */
package com.hikvision.security.support.mall.bean

import com.google.gson.annotations.SerializedName

/**
 * Description：购物车商品属性
 */
class CartProductBean(
        @SerializedName("cartId") var cartId: Int = 0,
        @SerializedName("itemId") var skuId: Int = 0,
        @SerializedName("itemName") var itemName: String?,
        @SerializedName("subTitle") var subTitle: String?,
        @SerializedName("productId") var spuId: Int = 0,
        @SerializedName("productImage") var picUrl: String? = null,
        @SerializedName("productName") var productName: String? = "",
        @SerializedName("quantity") var quantity: Int? = 1,
        @SerializedName("productPrice") var productPrice: Double? = 0.00,
        @SerializedName("countPrice") var countPrice: Double? = 0.00,
        @SerializedName("savePrice") var startPrice: Double? = 0.00,
        val skuName: String? = null
):CartProductBaseBean() {

    /**
     * Copied from quantity at construction; later changes to quantity do not update it.
     */
    var preQuantity:Int? = quantity

    override fun equals(other: Any?): Boolean {
        if (other is CartProductBean) {
            return other.id == this.id && other.skuId == this.skuId && other.spuId == this.spuId
        } else {
            return super.equals(other)
        }
    }

    /**
     * False when the price is null or exactly 0.0; any other value, such as 9.9, gives true.
     */
    fun hasPrice():Boolean{
        return productPrice!=null&&productPrice!= 0.0
    }
}
