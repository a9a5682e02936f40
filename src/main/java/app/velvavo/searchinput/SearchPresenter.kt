/*
 * Presenter contract for the search input view, adding no members.
 */
package app.velvavo.searchinput

import app.mvp.BasePresenterContract

interface SearchPresenter : BasePresenterContract<SearchView2>
