/*
 * On a load failure, ends the pull-to-refresh and reports the error according to the current page.
 */
package order.list

import androidx.lifecycle.Observer
import `in`.srain.cube.views.ptr.PtrFrameLayout

class RefreshErrorObserver(private val fragment: OrderListFragment2) : Observer<String> {

    override fun onChanged(t: String) {
        fragment.requireView().findViewById<PtrFrameLayout>(com.hikvision.b2b.R.id.ptr).refreshComplete()
        // After page 1, the load-more footer shows a failure and skipPageIncrement is set. On page
        // 1, the list is cleared and the message appears in the empty view.
        if (fragment.viewModel.page > 1) {
            fragment.viewModel.skipPageIncrement = true
            fragment.adapter.loadMoreFail()
        } else {
            fragment.adapter.clear()
            fragment.emptyStatusView.setErrorText(t)
            fragment.adapter.setEmptyView(fragment.emptyStatusView)
        }
    }
}
