/*
 * Keeps the list's page number, counting from 1; nextPage raises it and resetPage returns it to 1,
 * and each then calls loadData.
 */
package app.home.recommend

import app.mvp.BasePresenter

class ReferencePresenter : BasePresenter<RecommendView>(), RecommendPresenter {
    private var page = 1

    fun nextPage() {
        page++
        loadData()
    }

    /**
     * 重置页面
     */
    fun resetPage() {
        page = 1
        loadData()
    }

    private fun loadData() {
    }
}
