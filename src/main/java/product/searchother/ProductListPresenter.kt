/*
 * Presenter contract for the product list, bound to ProductListView through the shared base
 * contract.
 */
package product.searchother

import app.mvp.BasePresenterContract

interface ProductListPresenter : BasePresenterContract<ProductListView>
