package com.hikvision.b2b.bean

/**
 * @FilePath com.hikvision.b2b.bean.OtherProductBean
 */
data class OtherProductBean(
    val cartItemType: Int,
    val categoryId: Int,
    val gmtCreate: Long,
    val gmtModify: Long,
    val id: Int,
    val mtype: Int,
    val picUrl: String,
    val price: Double,
    val saleType: Int,
    val salesVolume: Int,
    val shopId: Int,
    val shopTitle: String,
    val status: Int,
    val title: String,
    val type: Int,
    val priceMax: Double
)
