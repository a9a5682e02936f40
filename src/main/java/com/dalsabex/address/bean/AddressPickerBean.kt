package com.dalsabex.address.bean

/**
 * 行政区域实体类
 */
data class AddressPickerBean(val name:String,
							 val code:String,
							 var select:Boolean = false)
