/*
 * Refreshes the order screen whenever new order detail arrives: it ends the pull-to-refresh, hides
 * the error view, rebinds the view model and rebuilds the product list.
 */
package app.order.detail

import android.view.View
import androidx.lifecycle.Observer
import app.ui.view.updateVisibility
import com.hikvision.b2b.order.bean.OrderDetailBean
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 订单详情监听
 */
class OrderDetailObserver(
    private val activity: B2BOrderDetailActivity
) : Observer<OrderDetailBean> {
    override fun onChanged(t: OrderDetailBean?) {
        //结束下拉
        activity.dataBinding.refreshLayout.refreshComplete()
        //隐藏异常视图
        activity.dataBinding.emptyStatusView.updateVisibility(View.GONE)
        //更新订单数据
        activity.dataBinding.setViewModel(activity.vm)
        activity.setupProductList()
    }
}
