/*
 * Presenter operations for the repository screen: paging, refresh and deletion, each scoped to a
 * tab type.
 */
package app.tab

import app.mvp.BasePresenterContract

internal interface RepositoryPresenterContract : BasePresenterContract<RepositoryView> {
    fun loadNextPage(type: TabType)

    fun refreshVideos(type: TabType)

    fun deleteVideo(type: TabType, id: String, position: String)
}
