package com.hikvision.product.bean.b2b

/**
 * 商品对象
 */
data class Item(val mtype: Int,
                val picUrl: String,
                val priceMax: Double,
                val price: Double,
                val saleType: Int,
                val id: Int,
                val shopId: Int,
                val title: String,
                val type: Int,
                val categoryId: Int,
                val mallItemId: Int,
                val intro: String?,
                val subTitle: String?,
                val cashPaymentDiscountsRate: String?,
                val parentCategoryName:String="",
                val categoryName:String,
                val saleTagName:String) {

}
