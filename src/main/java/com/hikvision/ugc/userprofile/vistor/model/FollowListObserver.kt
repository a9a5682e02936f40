/*
 * Applies paged follow-list results to FollowUserListActivity, using the activity's page counter
 * to tell a refresh (page 0) from a load-more. It reads and writes the activity's page, adapter,
 * emptyView and showSkeleton, and FollowPtrHandler resets page to 0 before each pull-to-refresh
 * reload. Only Success and Error are handled.
 */
package com.hikvision.ugc.userprofile.vistor.model

import app.http.result.Resource
import androidx.lifecycle.Observer
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserDetailBean
import com.hikvision.ugc.userprofile.follow.FollowUserListActivity
import `in`.srain.cube.views.ptr.PtrFrameLayout

class FollowListObserver(private val activity: FollowUserListActivity) : Observer<Resource<PagingBaseBean<UgcUserDetailBean>>> {

    /**
     * Called when the data is changed.
     *
     * @param d The new data
     */
    override fun onChanged(d: Resource<PagingBaseBean<UgcUserDetailBean>>) {
        if (d is Resource.Success) {
            if (activity.page == 0) {
                // 刷新，清空数据
                val data = d.data?.rows

                // An empty or missing first page shows the empty view with 暂无关注 and leaves page at
                // 0.
                if (data.isNullOrEmpty()) {
                    // 无异常，但返回空列表，显示空状态
                    val emptyView = activity.emptyView
                    emptyView.setMessage("暂无关注")
                    activity.adapter.setEmptyView(emptyView)
                } else {
                    activity.adapter.setData(data)
                    // page advances only once rows arrive: a filled first page makes it 1, and
                    // each later page adds one.
                    activity.page = activity.page + 1
                    if (d.data?.hasMore() == true) {
                        activity.adapter.loadMoreComplete()
                    } else {
                        activity.adapter.loadMoreEnd()
                    }
                }
                activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
            } else {
                // 加载更多
                if (d.data?.hasMore() == true) {
                    activity.adapter.addData(d.data?.rows!!)
                    activity.page = activity.page + 1
                    activity.adapter.loadMoreComplete()
                } else {
                    // On the last page, rows are appended only if present, but the list is marked
                    // ended either way.
                    d.data?.rows?.let {
                        activity.adapter.addData(it)
                        activity.page = activity.page + 1
                    }
                    activity.adapter.loadMoreEnd()
                }
            }
            activity.showSkeleton = false
        } else if (d is Resource.Error) {
            // On error page stays unchanged. A first-page failure shows the empty view with 加载失败;
            // a later failure marks load-more as failed.
            if (activity.page == 0) {
                // 刷新
                activity.emptyView.setMessage("加载失败")
                activity.adapter.setEmptyView(activity.emptyView)
                activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
            } else {
                // 加载更多
                activity.adapter.loadMoreFail()
            }
            activity.showSkeleton = false
        }
    }
}
