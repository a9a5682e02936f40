package com.dalsabex.address.bean

/**
 * Each level may be null when the picker stops before it.
 */
data class AddressEvent(
        val p: AddressPickerBean?,
        val c: AddressPickerBean?,
        val a: AddressPickerBean?,
        val s: AddressPickerBean?
)
