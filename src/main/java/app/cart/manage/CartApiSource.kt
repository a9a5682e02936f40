package app.cart.manage

import app.mvp.BasePresenterContract

/**
 * Presenter contract bound to CartView; it adds no members of its own.
 */
interface CartApiSource : BasePresenterContract<CartView> {

}
