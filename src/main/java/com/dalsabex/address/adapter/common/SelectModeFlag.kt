/*
 * Reads the "isSelect" intent extra and gives false when either the extra or the intent is absent.
 */
package com.dalsabex.address.adapter.common

import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity

class SelectModeFlag(private val activity: MineMerchantAddressActivity) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val intent = activity.intent
        return intent?.getBooleanExtra("isSelect", false) ?: false
    }
}
