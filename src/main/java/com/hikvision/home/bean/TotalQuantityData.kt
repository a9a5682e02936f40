package com.hikvision.home.bean

/**
 * Item counts per category, named in each field's trailing comment.
 */
data class TotalQuantityData(
    val shopcartCount: Int, //购物车
    val reserveCount: Int, //预定
    val collectCount: Int, //收藏
    val allocationCount: Int, //分配
    val historyCount: Int, //浏览历史
    val currentCount: Int, //当前
)
