package com.hikvision.product.bean

import com.dalsabex.address.bean.MerchantAddressBean
import java.io.Serializable

/**
 * Answer of the product order confirm request: the default address, the products and the freight.
 */
class ProductConfirmOrderBean(
    var userAddressDO: MerchantAddressBean? = null,
    var productList: List<OrderProduct>? = null,
    var freightAmount: Double = 0.0
) : Serializable {

    /**
     * One product row of the order; countPrice is the row total (price × quantity).
     */
    class OrderProduct(
        var id: String = "",
        var cartId: String = "",
        var itemId: String = "",
        var cartItemId: String? = null,
        var spuId: String? = null,
        var productId: String = "",
        var quantity: Int = 1,
        var skuName: String? = null,
        var productName: String? = null,
        var mainTitle: String? = null,
        var subTitle: String? = null,
        var productImage: String? = null,
        var productPrice: Double = 0.0,
        var countPrice: Double = 0.0,
        var totalPrice: Double = 0.0,
        var productType: Int = 0,
        var status: Int = 0
    ) : Serializable {

        val mainAndSubTitle: String
            get() = listOfNotNull(skuName, subTitle).filter { it.isNotBlank() }.joinToString(" ")
    }
}
