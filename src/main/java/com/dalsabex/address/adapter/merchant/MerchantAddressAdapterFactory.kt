/*
 * Serves as a function that creates a new merchant address-row adapter, using the merchant row
 * layout, on each call.
 */
package com.dalsabex.address.adapter.merchant

import com.dalsabex.address.R

/**
 * C 商家地址列表项的适配器工厂。
 */
object MerchantAddressAdapterFactory : () -> MerchantAddressAdapter {

    override fun invoke(): MerchantAddressAdapter {
        return MerchantAddressAdapter(R.layout.item_address_select_merchant)
    }
}
