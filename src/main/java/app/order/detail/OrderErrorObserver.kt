/*
 * Shows a load failure on the order screen: it ends the pull-to-refresh, makes the empty status
 * view visible and fills it with the error's message.
 */
package app.order.detail

import android.view.View
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.view.updateVisibility
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 订单数据异常监听
 */
class OrderErrorObserver(
    private val activity: B2BOrderDetailActivity
) : Observer<Resource.Error> {
    override fun onChanged(t: Resource.Error?) {
        //结束下拉
        activity.dataBinding.refreshLayout.refreshComplete()
        //显示异常信息
        activity.dataBinding.emptyStatusView.updateVisibility(View.VISIBLE)
        t!!.let {
            activity.dataBinding.emptyStatusView.showError(it.errMsg)
        }
    }
}
