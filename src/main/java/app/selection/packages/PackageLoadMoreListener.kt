/*
 * Forwards load-more events to the activity's presenter, which advances pageNo; nothing happens
 * while the presenter is null.
 */
package app.selection.packages

import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity
import app.ui.loadmore.adapter.OnLoadMoreListener

class PackageLoadMoreListener(private val activity: SelectionPackageActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.presenter?.loadNextPage()
    }
}
