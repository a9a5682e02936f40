/*
 * Creates a new CommonAddressAdapter on each call, bound to the merchant address row layout.
 */
package com.dalsabex.address.adapter.common

import com.dalsabex.address.R

class CommonAddressAdapterFactory : Function0<CommonAddressAdapter> {
    override fun invoke(): CommonAddressAdapter {
        return CommonAddressAdapter(R.layout.item_mine_address_merchant)
    }
}
