/*
 * Handles a swipe-to-refresh on a CommonErrorView by stopping the spinner at once, then calling
 * the view's refreshed callback only if one is set.
 */
package app.ui.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.CommonErrorView

class ErrorViewRefreshListener(private val view: CommonErrorView) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val refreshLayout: SwipeRefreshLayout = view.findViewById(R.id.refreshLayout) // 获取刷新控件并立即结束刷新状态
        refreshLayout.isRefreshing = false
        view.refreshed?.invoke()
    }
}
