/*
 * Declares the presenter contract for loading the history list, where isRefresh defaults to false.
 */
package app.matchlist.history.ui

import app.mvp.BasePresenterContract

interface HistoryContract : BasePresenterContract<HistoryView> {

    /**
     * 加载处理过的办展类型信息
     *
     * @param isRefresh 是否是刷新
     */
    fun loadHistoryMatchList(isRefresh: Boolean = false)

}
