/*
 * Holds the list of CartItemsBean entries, which defaults to an empty list rather than null.
 */
package com.hikvision.product.bean.b2b

class CartDataBean {
    var items : List<CartItemsBean> = emptyList()
}
