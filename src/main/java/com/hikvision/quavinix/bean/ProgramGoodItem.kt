package com.hikvision.quavinix.bean

// SPU列表的实体
data class ProgramGoodItem(
		val pointName: String,
		val skuNo: String,
		val sid: String,
		val skuName: String,
		val oneLevelCatagoryName: String,
		val skuModel: String,
		val skuDesc: String,
		val picUrl: String,
		val skuStatus: Int,
		val spuNo: String,
		val spuName: String,
		val spuStatus: Int,
		val boundStatus: Int,
		val price: Double,
		val sellingPoints: String,
		val skuList: Any //未知
)
