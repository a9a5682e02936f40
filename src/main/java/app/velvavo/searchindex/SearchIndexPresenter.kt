/*
 * Presenter contract for the search index view, adding no members.
 */
package app.velvavo.searchindex

import app.mvp.BasePresenterContract

interface SearchIndexPresenter : BasePresenterContract<SearchIndexView>
