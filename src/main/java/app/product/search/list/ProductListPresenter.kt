package app.product.search.list

import app.base.mvp.BasePresenterContract

/**
 * Presenter contract for the product list, bound to ProductListView.
 */
interface ProductListPresenter :
    BasePresenterContract<ProductListView>
