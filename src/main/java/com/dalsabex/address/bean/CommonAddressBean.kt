/*
 * Holds one editable, serializable address and builds key-value maps from it. compare returns the
 * eleven contact and region fields, and isEquals compares those maps, so two addresses match on
 * content alone, ignoring id, accountNo and the default flag, and a null other never matches.
 * toMap adds isDefault to those fields, and toMapModify adds both isDefault and id.
 */
package com.dalsabex.address.bean

import com.dalsabex.address.R

import java.io.Serializable

/**
 * 常用地址实体类
 */
class CommonAddressBean : Serializable {
	/**
	 * Only the value 1 counts as default in isDefaultAddress and getDrawable, and any other value
	 * shows the unchecked icon.
	 */
	var isDefault: Int = 0 // default set to be 0
	var contactName: String = ""
	var contactPhone: String = ""
	var provinceCode: String = ""
	var cityCode: String = ""
	var areaCode: String = ""
	var streetCode: String = ""
	var provinceName: String = ""
	var cityName: String = ""
	var areaName: String = ""
	var streetName: String = ""
	var detailedAddress: String = ""
	/**
	 * Starts at -1 and is sent only by toMapModify.
	 */
	var id: Int = -1
	/**
	 * Is included in none of the three maps.
	 */
	var accountNo : String = ""

	fun getDrawable(): Int {
		return if (isDefaultAddress) {
			R.drawable.img_check
		} else {
			R.drawable.img_uncheck
		}
	}

	/**
	 * 是否是默认地址
	 */
	val isDefaultAddress: Boolean
		get() = isDefault == 1

	/**
	 * 组装数据
	 */
	fun compare() = mapOf("contactName" to contactName,
			"contactPhone" to contactPhone,
			"provinceCode" to provinceCode,
			"cityCode" to cityCode,
			"areaCode" to areaCode,
			"streetCode" to streetCode,
			"provinceName" to provinceName,
			"cityName" to cityName,
			"areaName" to areaName,
			"streetName" to streetName,
			"detailedAddress" to detailedAddress)

	/**
	 * 判断地址内容是否相同
	 */
	fun isEquals(other: CommonAddressBean?) = compare() == other?.compare()

	/**
	 * 组装数据（含默认标记）
	 */
	fun toMap() = mapOf("contactName" to contactName,
			"contactPhone" to contactPhone,
			"provinceCode" to provinceCode,
			"cityCode" to cityCode,
			"areaCode" to areaCode,
			"streetCode" to streetCode,
			"provinceName" to provinceName,
			"cityName" to cityName,
			"areaName" to areaName,
			"streetName" to streetName,
			"detailedAddress" to detailedAddress,
			"isDefault" to isDefault)

	/**
	 * 修改地址组装数据
	 */
	fun toMapModify() = mapOf("contactName" to contactName,
			"contactPhone" to contactPhone,
			"provinceCode" to provinceCode,
			"cityCode" to cityCode,
			"areaCode" to areaCode,
			"streetCode" to streetCode,
			"provinceName" to provinceName,
			"cityName" to cityName,
			"areaName" to areaName,
			"streetName" to streetName,
			"detailedAddress" to detailedAddress,
			"isDefault" to isDefault,
			"id" to id)

}
