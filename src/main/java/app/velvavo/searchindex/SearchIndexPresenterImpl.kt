package app.velvavo.searchindex

import com.dalsabex.base.mvp.BasePresenter

/**
 * Adds no behaviour to the base presenter.
 */
class SearchIndexPresenterImpl : BasePresenter<SearchIndexView>(), SearchIndexPresenter
