package app.tab

import app.core.base.ui.recycler.listener.LoadMoreListener
import com.hikvision.security.support.favorites.repository.RepositoryActivity

/**
 * Requests the next page for the current tab type when the list nears its end.
 */
internal class RepositoryLoadListener(private val activity: RepositoryActivity) : LoadMoreListener {

    override fun onLoadMore() {
        activity.accessPresenter()?.loadNextPage(activity.accessType())
    }

}
