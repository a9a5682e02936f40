/*
 * Applies each paged fans result from the view model to the activity's adapter, pull-to-refresh
 * frame and paging state. It reads and writes the activity's page counter: page 0 means a refresh
 * or first load and replaces the list, and any other page appends. The page advances only when
 * rows arrive, so the next load asks for the following page. Success and error both clear the
 * activity's first-load flag; other resource states change nothing.
 */
package app.fans.ui

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserDetailBean
import com.hikvision.ugc.userprofile.fans.FansListActivity
import `in`.srain.cube.views.ptr.PtrFrameLayout

internal class FansListObserver(
    private val activity: FansListActivity
) : Observer<Resource<PagingBaseBean<UgcUserDetailBean>>> {

    override fun onChanged(t: Resource<PagingBaseBean<UgcUserDetailBean>>?) {
        handleFansResult(t)
    }

    internal fun handleFansResult(result: Resource<PagingBaseBean<UgcUserDetailBean>>?) {
        when (result) {
            is Resource.Success -> {
                // Example: after a refresh sets page to 0, a success with 20 rows and more
                // available sets the data, moves page to 1 and leaves load-more open.
                if (activity.page == 0) {
                    // First page replaces the list or shows the empty view
                    val bean = result.data
                    val list = bean?.rows
                    // Null data, null rows and an empty list all show the empty view with a fixed
                    // message and leave page at 0.
                    if (list.isNullOrEmpty()) {
                        val emptyView = activity.getEmptyView()
                        emptyView.message = "暂无粉丝"
                        activity.getAdapter().setEmptyView(emptyView)
                    } else {
                        activity.getAdapter().setData(list)
                        activity.page++
                        if (bean != null && bean.hasMore()) {
                            activity.getAdapter().loadMoreComplete()
                        } else {
                            activity.getAdapter().loadMoreEnd()
                        }
                    }
                    // The refresh indicator is stopped for every page-0 success, whether or not it
                    // had rows.
                    activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
                } else {
                    // Later pages are appended
                    val bean = result.data
                    if (bean != null && bean.hasMore()) {
                        // rows must be non-null whenever hasMore() is true, because the !! throws
                        // on null.
                        activity.getAdapter().addData(bean.rows!!)
                        activity.page++
                        activity.getAdapter().loadMoreComplete()
                    } else {
                        // On the last page, rows are still appended if present; page advances only
                        // when they are, and load-more is ended either way.
                        bean?.rows?.let {
                            activity.getAdapter().addData(it)
                            activity.page++
                        }
                        activity.getAdapter().loadMoreEnd()
                    }
                }
                activity.isFirstLoad = false
            }

            is Resource.Error -> {
                // A failed first page shows the empty view with a fixed failure message and stops
                // the refresh; a failed later page only marks load-more as failed and does not
                // advance page.
                if (activity.page == 0) {
                    val emptyView = activity.getEmptyView()
                    emptyView.message = "加载失败"
                    activity.getAdapter().setEmptyView(emptyView)
                    activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
                } else {
                    activity.getAdapter().loadMoreFail()
                }
                activity.isFirstLoad = false
            }
            else -> {}
        }
    }
}
