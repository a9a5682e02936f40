/*
 * Load-more handler that asks the fragment's presenter for the next page.
 */
package app.home.found.task

import app.ui.loadmore.adapter.OnLoadMoreListener

class RetryListener(private val fragment: ProgressTaskListFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.presenter?.nextPage()
    }
}
