/*
 * Requests the next page for the activity's tab type on load-more; with no presenter nothing
 * happens.
 */
package app.tab

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.hikvision.security.support.favorites.repository.RepositoryActivity

internal class RepositoryLoadListener(private val activity: RepositoryActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.presenter?.loadNextPage(activity.type)
    }

}
