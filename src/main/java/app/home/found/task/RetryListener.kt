package app.home.found.task

import app.recycler.listener.LoadMoreListener

class RetryListener(private val fragment: ProgressTaskListFragment) : LoadMoreListener {
    override fun onRetry() {
        // Retry requests the next page again rather than refreshing from the start.
        fragment.presenter?.nextPage()
    }
}
