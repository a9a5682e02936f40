/*
 * Acts as a function that builds a new dealer address-row adapter on each call.
 */
package com.dalsabex.address.adapter.address

import com.dalsabex.address.R

/**
 * 经销商地址列表项的适配器工厂。
 */
object AddressAdapterFactory : () -> AddressAdapter {

    override fun invoke(): AddressAdapter {
        return AddressAdapter(R.layout.item_address_select_b2b)
    }
}
