package app.velvavo.searchinput

import com.dalsabex.base.mvp.BasePresenter

/**
 * Adds no behaviour to the base presenter.
 */
class SearchPresenterImpl : BasePresenter<SearchView2>(), SearchPresenter
