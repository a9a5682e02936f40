/*
 * Declares a type with no properties or methods, used as the element type of CartDataBean's items
 * list.
 */
package com.hikvision.product.bean.b2b

class CartItemsBean {
}
