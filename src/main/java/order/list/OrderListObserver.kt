/*
 * Applies a fetched page of orders to the fragment's adapter. It uses the view model's page to
 * tell a first load from a load-more. Page 1 ends the pull-to-refresh and either replaces the data
 * or shows the empty view. Later pages append rows and set the load-more footer.
 */
package order.list

import androidx.lifecycle.Observer
import com.hikvision.b2b.order.bean.OrderListResponse
import `in`.srain.cube.views.ptr.PtrFrameLayout

class OrderListObserver(private val fragment: OrderListFragment2) : Observer<OrderListResponse> {

    override fun onChanged(response: OrderListResponse) {
        val currentPage = fragment.viewModel.page
        if (currentPage == 1) {
            fragment.requireView().findViewById<PtrFrameLayout>(com.hikvision.b2b.R.id.ptr).refreshComplete()
            if (response.data.isNullOrEmpty()) {
                fragment.adapter.clear()
                fragment.emptyStatusView.setEmptyText("亲，暂时没有相关订单哦～")
                fragment.adapter.setEmptyView(fragment.emptyStatusView)
            } else {
                fragment.adapter.setData(response.data)
                // If totalPage is 3, load-more stays open; if it is 1 or less, the footer ends at
                // once.
                if (response.totalPage > 1) {
                    fragment.adapter.loadMoreComplete()
                } else {
                    fragment.adapter.loadMoreEnd()
                }
            }
        } else {
            // An empty later page ends load-more and leaves the existing rows unchanged.
            if (response.data.isNullOrEmpty()) {
                fragment.adapter.loadMoreEnd()
            } else {
                fragment.adapter.addAll(response.data!!)
                // Page 3 of 3 ends load-more, while page 2 of 3 leaves it open.
                if (fragment.viewModel.page >= response.totalPage) {
                    fragment.adapter.loadMoreEnd()
                } else {
                    fragment.adapter.loadMoreComplete()
                }
            }
        }
    }
}
