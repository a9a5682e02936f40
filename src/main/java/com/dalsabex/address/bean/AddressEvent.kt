/*
 * Carries four optional picker selections, from province down to street.
 */
package com.dalsabex.address.bean

data class AddressEvent(
        val province: AddressPickerBean?,
        val city: AddressPickerBean?,
        val area: AddressPickerBean?,
        val street: AddressPickerBean?
)
