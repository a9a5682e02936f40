/*
 * Declares the presenter calls for the product screen: load the current list or one history
 * order's items, each with a refresh flag and an optional dontShowDialog defaulting to false.
 */
package app.matchlist.product

import app.mvp.BasePresenterContract

interface MatchProductContract {
    interface Presenter: BasePresenterContract<MatchProductView> {
        fun loadCurrentMatchList(refresh: Boolean, dontShowDialog: Boolean = false)
        fun loadHistoryMatchListCommodity(id: Int, refresh: Boolean, dontShowDialog: Boolean = false)
    }
}
