package app.selection.packages

import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity
import lib.base.ui.recycler.listener.LoadMoreListener

/**
 * Asks the presenter for the next page; nothing happens while the activity has no presenter.
 */
class PackageLoadMoreListener(private val activity: SelectionPackageActivity) : LoadMoreListener {
    override fun loadMore() {
        activity.getPresenter()?.loadNextPage()
    }
}
