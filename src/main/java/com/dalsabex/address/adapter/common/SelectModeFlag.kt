package com.dalsabex.address.adapter.common

import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity

/**
 * Reads whether the screen was opened to pick an address; a null intent or missing extra means
 * false.
 */
class SelectModeFlag(private val dialog: MineMerchantAddressActivity) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val intent = dialog.intent
        return intent?.getBooleanExtra("isSelect", false) ?: false
    }
}
