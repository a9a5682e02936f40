/*
 * Applies each reply-list result to the activity's adapter: it first ends the pull-to-refresh
 * animation, then treats page 1 as a replacement of the list and later pages as appends. After a
 * non-empty page, vm.advancePage decides from the item count and hasNextPage whether more can be
 * loaded. Errors on page 1 replace the list with a tip view carrying the message, while errors on
 * later pages mark load-more as failed.
 */
package app.comment

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CommentListBean
import com.hikvision.ugc.comments.ReplyCommentListActivity
import `in`.srain.cube.views.ptr.PtrFrameLayout

class ReplyListObserver<T>(private val activity: ReplyCommentListActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // Whatever T is, each value is handled as a Resource<CommentListBean>.
        handleCommentList(t as Resource<CommentListBean>)
    }

    private fun handleCommentList(listRes: Resource<CommentListBean>) {
        activity.findViewById<PtrFrameLayout>(R.id.ptr).refreshComplete()
        if (listRes is Resource.Success) {
            if (activity.vm.page == 1) {
                val data = listRes.data
                // A missing body on the first page shows the tip view without touching the current
                // data.
                if (data == null) {
                    activity.adapter.setEmptyView(activity.createTipView())
                    return
                }

                if (data.list.isEmpty()) {
                    // An empty first page still replaces the data, clearing old rows before the
                    // tip view shows.
                    activity.adapter.setNewData(data.list)
                    activity.adapter.setEmptyView(activity.createTipView())
                } else {
                    activity.adapter.setNewData(data.list)
                    if (activity.vm.advancePage(data.list.size, data.hasNextPage)) {
                        activity.adapter.loadMoreComplete()
                    } else {
                        activity.adapter.loadMoreEnd()
                    }
                }
            } else {
                val data = listRes.data
                // On later pages a missing body or an empty list ends paging.
                if (data == null) {
                    activity.adapter.loadMoreEnd()
                    return
                }
                if (data.list.isEmpty()) {
                    activity.adapter.loadMoreEnd()
                } else {
                    activity.adapter.addData(data.list)
                    if (activity.vm.advancePage(data.list.size, data.hasNextPage)) {
                        activity.adapter.loadMoreComplete()
                    } else {
                        activity.adapter.loadMoreEnd()
                    }
                }
            }
        } else if (listRes is Resource.Error) {
            if (activity.vm.page == 1) {
                activity.adapter.setEmptyView(activity.createTipView(listRes.message))
            } else {
                activity.adapter.loadMoreFail()
            }
        }
    }
}
