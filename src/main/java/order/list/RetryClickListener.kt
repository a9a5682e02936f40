/*
 * Retry handler that starts the pull-to-refresh frame's autoRefresh, which reloads orders through
 * PullRefreshHandler, then closes the given ConfirmDialog.
 */
package order.list

import android.view.View
import app.dialog.ConfirmDialog
import `in`.srain.cube.views.ptr.PtrFrameLayout

class RetryClickListener(
    private val fragment: OrderListFragment2,
    private val retryAction: ConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireView().findViewById<PtrFrameLayout>(com.hikvision.b2b.R.id.ptr).autoRefresh()
        retryAction.close()
    }
}
