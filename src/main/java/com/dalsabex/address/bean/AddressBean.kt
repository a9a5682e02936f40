/*
 * Holds one saved address record with defaults for every field, and derives a display string and a
 * checked or unchecked icon, checked only when isDefault is 1.
 */
package com.dalsabex.address.bean

import com.dalsabex.address.R

data class AddressBean(
        val id: Int = 0,
        val gmtModify: Long = 0,
        val mobile: String = "",
        val phone: String = "",
        val userName: String = "",
        val userId: Int = 0,
        var isDefault: Int = 0, // 是否是默认地址 1:是，默认地址 0：不是
        val provinceName: String? = null,
        val cityName: String = "",
        val districtName: String = "",
        val address: String = "",
        val province: Int = 0,
        val city: Int = 0,
        val district: Int = 0,
        val mrAddress: Int = 0,
        var register: Boolean = false

) {

	fun getAddressMessage(): String {
		// Joins the parts with no separator, and a null provinceName is inserted as the text
		// "null" by the string template.
		return "$provinceName$cityName$districtName$address"
	}


	fun getDrawable(): Int {
		return if (isDefault == 1) {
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
}
