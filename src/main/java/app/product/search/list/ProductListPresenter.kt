/*
 * Presenter contract for the product list: loads categories, loads the first or next product page
 * from one shared set of sort, category, keyword, sale tag and filter arguments, and loads
 * parameter labels for a category pair.
 */
package app.product.search.list

import app.mvp.BasePresenterContract

interface ProductListPresenter :
    BasePresenterContract<ProductListView> {

    fun loadCategories()

    fun loadFirstPage(sortType: Int, categoryId: Int, childCategoryId: Int, keyword: String?, sortOrder: Int,
                      saleTag: String?, filterLabel: String?, filterValue: String?)

    fun loadNextPage(sortType: Int, categoryId: Int, childCategoryId: Int, keyword: String?, sortOrder: Int,
                     saleTag: String?, filterLabel: String?, filterValue: String?)

    fun loadParamLabels(categoryId: Int, childCategoryId: Int)
}
