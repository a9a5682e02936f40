/*
 * Solution list presenter contract: loads menus and sorts, and fetches a first or next page for
 * nullable filter values.
 */
package app.velvavo.solution

import app.mvp.BasePresenterContract

interface SolutionListPresenter : BasePresenterContract<SolutionListView> {

    fun loadMenus()

    fun loadSorts()

    fun reloadFirstPage(keyword: String?, categoryId: Int?, subCategoryId: Int?, order: String?)

    fun loadNextPage(keyword: String?, categoryId: Int?, subCategoryId: Int?, order: String?)
}
