/*
 * Turns each page result into list updates on the activity, using pageOf as both the page counter
 * and the first-page flag. pageOf advances only when rows arrive. Every success or error hides the
 * skeleton.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import androidx.lifecycle.Observer
import com.dalsabex.base.bean.PagingBaseBean
import app.http.result.Resource
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserDetailBean
import com.hikvision.ugc.userprofile.vistor.VisitorListActivity
import `in`.srain.cube.views.ptr.PtrFrameLayout

internal class VisitorListObserver(
    private val activity: VisitorListActivity
) : Observer<Resource<PagingBaseBean<UgcUserDetailBean>>> {

    override fun onChanged(t: Resource<PagingBaseBean<UgcUserDetailBean>>?) {
        handleResult(t)
    }

    fun handleResult(resource: Resource<PagingBaseBean<UgcUserDetailBean>>?) {
        when (resource) {
            is Resource.Success -> {
                // The first page replaces the list, later pages are appended
                if (activity.pageOf == 0) {
                    // An empty first page shows the empty view with its own message, and pageOf
                    // stays 0.
                    if (resource.data?.rows.isNullOrEmpty()) {
                        activity.adapterOf.setEmptyView(activity.emptyViewOf.apply {
                            setMessage("暂无访客")
                        })
                    } else {
                        activity.adapterOf.setItems(resource.data?.rows!!)
                        // Example: a first page of 20 rows with more available sets the items and
                        // moves pageOf from 0 to 1. Load-more stays enabled.
                        activity.pageOf++
                        if (resource.data?.hasMore() == true) activity.adapterOf.loadMoreComplete() else activity.adapterOf.loadMoreEnd()
                    }
                    activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
                } else {
                    if (resource.data?.hasMore() == true) {
                        activity.adapterOf.addData(resource.data?.rows!!)
                        activity.pageOf++
                        activity.adapterOf.loadMoreComplete()
                    } else {
                        // When rows are null on the last page, nothing is appended and pageOf does
                        // not advance, but load-more still ends.
                        resource.data?.rows?.let {
                            activity.adapterOf.addData(it)
                            activity.pageOf++
                        }
                        activity.adapterOf.loadMoreEnd()
                    }
                }
                activity.showSkeleton = false
            }

            is Resource.Error -> {
                // A first-page failure shows the empty view and stops the refresh. A later failure
                // marks load-more as failed and leaves pageOf unchanged.
                if (activity.pageOf == 0) {
                    activity.adapterOf.setEmptyView(activity.emptyViewOf.apply { setMessage("加载失败") })
                    activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
                } else {
                    activity.adapterOf.loadMoreFail()
                }
                activity.showSkeleton = false
            }
            else -> Unit
        }
    }
}
