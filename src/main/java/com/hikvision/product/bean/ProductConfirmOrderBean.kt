package com.hikvision.product.bean

import com.dalsabex.address.bean.MerchantAddressBean
import java.io.Serializable

/**
 * What the confirm-order page shows for a product order: address, products and freight.
 */
class ProductConfirmOrderBean : Serializable {
    var userAddressDO: MerchantAddressBean? = null
    var productList: List<OrderProduct>? = null
    var freightAmount: Double = 0.0

    class OrderProduct(
        var id: String = "",
        var cartId: String = "",
        var itemId: String = "",
        var productId: String = "",
        var quantity: Int = 0,
        var productName: String? = null,
        var mainTitle: String? = null,
        var subTitle: String? = null,
        var productImage: String? = null,
        var productPrice: Double = 0.0,
        var totalPrice: Double = 0.0,
        var productType: Int = 0
    ) : Serializable {
        val mainAndSubTitle: String
            get() = listOfNotNull(mainTitle, subTitle).filter { it.isNotBlank() }.joinToString(" ")
    }
}
