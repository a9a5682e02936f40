package app.product.search.list

import app.mvp.BasePresenterContract

/**
 * Presenter contract for the product list, bound to ProductListView.
 */
interface ProductListPresenter :
    BasePresenterContract<ProductListView>
