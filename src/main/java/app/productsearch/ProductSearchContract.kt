/*
 * Presenter side of product search: it loads categories, parameter labels for a parent and child
 * category, and product pages. Pages are appended by loadNextPage or replace the list by
 * reloadProducts, both with the same filter arguments.
 */
package app.productsearch

import app.mvp.BasePresenterContract

interface ProductSearchContract : BasePresenterContract<ProductSearchView> {
    fun loadCategories()
    fun loadNextPage(pageIndex: Int, pageSize: Int, parentId: Int, childId: Int, keyword: String?, brandId: Int, saleTag: String?, filterName: String?, paramValue: String?)
    fun reloadProducts(pageIndex: Int, pageSize: Int, parentId: Int, childId: Int, keyword: String?, brandId: Int, saleTag: String?, filterName: String?, paramValue: String?)
    fun loadParamLabels(parentId: Int, childId: Int)
}
