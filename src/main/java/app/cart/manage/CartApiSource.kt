/*
 * Declares the actions a cart presenter offers its CartView: loading product and recommendation
 * pages, and deleting products.
 */
package app.cart.manage

import app.mvp.BasePresenterContract

interface CartApiSource : BasePresenterContract<CartView> {
    fun loadRecommendProducts()
    fun deleteProducts(skuIds: List<Int>)
    fun loadProductPage(page: Int)
    fun loadRecommendPage(position: Int, quantity: Int)

}
