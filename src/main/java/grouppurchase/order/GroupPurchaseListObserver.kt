/*
 * Applies list request results to the group purchase home fragment. An empty list shows the empty
 * state with no message, and a non-empty list hides it and replaces the adapter's items. Success
 * and error both end the pull-to-refresh animation; an error also shows a retry button and the
 * message.
 */
package grouppurchase.order

import androidx.lifecycle.Observer

import app.http.result.Resource
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseBean

import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * 列表请求回调
 */
class GroupPurchaseListObserver(
    val host: GroupPurchaseHomeFragment

) : Observer<Resource<out List<GroupPurchaseBean>>> {

    override fun onChanged(result: Resource<out List<GroupPurchaseBean>>?) {
        handleResult(result)
    }

    private fun handleResult(result: Resource<out List<GroupPurchaseBean>>?) {
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                // A success is expected to carry data; a null list here throws.
                val data: List<GroupPurchaseBean> = result.data!!
                if (data.isEmpty()) {
                    // 空列表：不带提示信息
                    host.showError(null)
                } else {
                    host.hideEmpty()
                    host.adapter?.setItems(result.data)
                }
                (host.getCachedView(R.id.ptrFrameLayout) as PtrFrameLayout?)?.refreshComplete()
                // Runs for empty and non-empty results alike, after the refresh indicator is
                // finished.
                host.adapter?.setLoadMoreState(2)
            }

            is Resource.Error -> {
                (host.getCachedView(R.id.ptrFrameLayout) as PtrFrameLayout?)?.refreshComplete()
                host.adapter?.showRetryButton()
                host.showError(result.message)
            }
        }
    }
}
