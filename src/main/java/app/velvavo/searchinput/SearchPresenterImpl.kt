/*
 * Presenter for the search input view, relying wholly on inherited behaviour.
 */
package app.velvavo.searchinput

import app.mvp.BasePresenter

class SearchPresenterImpl : BasePresenter<SearchView2>(), SearchPresenter
