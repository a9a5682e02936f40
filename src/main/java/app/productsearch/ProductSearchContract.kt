package app.productsearch

import app.mvp.BasePresenterContract

/**
 * This is the presenter contract, bound to ProductSearchView.
 */
interface ProductSearchContract : BasePresenterContract<ProductSearchView>
