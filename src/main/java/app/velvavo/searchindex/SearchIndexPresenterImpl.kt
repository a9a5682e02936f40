/*
 * Presenter for the search index view, relying wholly on inherited behaviour.
 */
package app.velvavo.searchindex

import app.mvp.BasePresenter

class SearchIndexPresenterImpl : BasePresenter<SearchIndexView>(), SearchIndexPresenter
