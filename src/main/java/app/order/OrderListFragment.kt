/*
 * Shows one tab of the order list, picked by the "title" argument, which maps to a status filter
 * code that OrderPresenter uses for loading and paging. Taps on rows go through
 * OrderItemActionListener to the presenter, and its results come back through the OrderListView
 * methods here. Tabs keep each other current over EventBus: after a cancellation, a confirmed
 * receipt or a payment, the fragment posts OrderStatusEvent codes, and each tab reloads when a
 * code matches its filter or is "-1". The registration made in onViewCreated is undone in
 * onDestroyView.
 */
package app.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.dialog.TextDialog
import d.n.t.a.product.ProductConfirmLauncher
import app.databinding2.widget.CancelReasonDialog
import app.mvp.BaseMvpFragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.aop.R as AopR
import com.hikvision.security.support.b2b.activity.PayActivity
import com.hikvision.security.support.bean.OrderListResponseBean
import com.hikvision.security.support.event.OrderStatusEvent
import org.greenrobot.eventbus.EventBus
import velvavo.nav.VelvaVoNavigator
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.fragment_order_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull
import com.hikvision.security.support.R

/**
 * 显示某一种订单类别的列表
 */
class OrderListFragment :
    BaseMvpFragment<OrderListView, OrderPresenter>(),
    OrderListView, CancelReasonDialog.CancelReasonCallback {
    /**
     * Uses the order number and position that OrderItemActionListener.cancelOrder stored before
     * opening the dialog, so those setters must run before a reason is chosen.
     */
    override fun onSelected(reason: String) {
        presenter?.cancelOrderWithReason(orderNumber, position, reason)
    }

    private var emptyStatusView: EmptyStatusView? = null
    /**
     * Built on first access by CancelReasonDialogFactory, then reused for every cancellation in
     * this fragment.
     */
    val cancelReasonDialog by lazy(CancelReasonDialogFactory(this))
    private var position = 0
    fun setPosition(position: Int) {
        this.position = position
    }

    private var orderNumber: String = ""
    fun setOrderNumber(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    /**
     * 订单状态过滤规则，"1" 表示全部
     */
    var statusFilter: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list
    }

    override fun initView(@NotNull mRootView: View) {

    }

    override fun createPresenter(): OrderPresenter {
        return OrderPresenter()
    }

    var adapter: OrderAdapter? = null

    override fun onViewCreated(@NotNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // For example, a title of "待付款" gives the filter "2"; a missing argument or any unlisted
        // title falls back to "1", the all-orders filter.
        statusFilter = when (arguments?.getString("title")) {
            "待付款" -> "2"
            "待发货" -> "3"
            "待收货" -> "6"
            "待评价" -> "7"
            "已完成" -> "702"
            "已退款" -> "11"
            "已取消" -> "4"
            "退款中" -> "205"
            else -> "1"
        }
        val header = PtrDefaultHeader(context)
        ptrFrameLayout.headerView = header
        ptrFrameLayout.addPtrUIHandler(header)
        // Keeps the pull-to-refresh header visible for at least 1500 ms.
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.setPtrHandler(OrderRefreshHandler(this))
        adapter = OrderAdapter(
            context!!,
            OrderItemActionListener(this)
        )
        adapter?.setLoadMoreListener(OrderLoadMoreListener(this))
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(OrderItemSpacingDecoration(this))
        // A loading layout serves as the empty view until showEmptyView replaces it.
        adapter?.setEmptyView(
            LayoutInflater.from(context)
                .inflate(AopR.layout.default_loading, null)
        )
        // Runs after the adapter is attached, since showOrders and showMessage write into it.
        presenter?.reloadOrders(statusFilter)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the all-orders tab reloads each time it becomes visible; the other tabs rely on
        // status events.
        if (isVisibleToUser && statusFilter == "1") {
            presenter?.reloadOrders(statusFilter)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOrderStatus(event: OrderStatusEvent) {
        // "-1" reloads every tab; any other code reloads only the tab whose filter equals it, so
        // OrderStatusEvent("7") reloads the "7" tab.
        if (event.orderStatus == "-1" || event.orderStatus == statusFilter) {
            presenter?.reloadOrders(statusFilter)
        }
    }

    /**
     * 其中单个订单更新了
     */
    override fun onOrderCancelled(position: Int) {
        // A status that begins with "2" posts "4" and any other status posts "205", so the tab for
        // the new status reloads.
        if(adapter?.getItem(position)?.orderStatus?.startsWith("2") == true){
            EventBus.getDefault().post(OrderStatusEvent("4"))
        }else{
            EventBus.getDefault().post(OrderStatusEvent("205"))
        }
        if (statusFilter == "1") {
            //全部列表中只更新该条订单的状态，其他列表中移除该条
            EventBus.getDefault().post(OrderStatusEvent(adapter?.getItem(position)?.orderStatus))
            // The old status is posted above before it is overwritten here, so the tab the order
            // leaves also reloads; the row is then changed in place and redrawn.
            if(adapter?.getItem(position)?.orderStatus?.startsWith("2") == true){
                adapter?.getItem(position)?.orderStatus = "4"
            }else{
                adapter?.getItem(position)?.orderStatus = "205"
            }
            adapter?.notifyItemChanged(position)
        } else {
            // Other tabs drop the row and show the empty view once the last row is gone.
            adapter?.removeItem(position)
            if (adapter?.getDataCount() == 0) {
                showEmptyView(null)
            }
        }
    }

    override fun onReceiptConfirmed(position: Int) {
        // Posts "7" so the tab with that filter reloads, then applies the same update-or-remove
        // rule as onOrderCancelled.
        EventBus.getDefault().post(OrderStatusEvent("7"))
        if (statusFilter == "1") {
            //全部列表中只更新该条订单的状态，其他列表中移除该条
            EventBus.getDefault().post(OrderStatusEvent(adapter?.getItem(position)?.orderStatus))
            adapter?.getItem(position)?.orderStatus = "7"
            adapter?.notifyItemChanged(position)
        } else {
            adapter?.removeItem(position)

            if (adapter?.getDataCount() == 0) {
                showEmptyView(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the PayActivity started in openPayPage; its return triggers "-1",
        // which reloads every tab.
        if (requestCode == 1) {
            EventBus.getDefault().post(OrderStatusEvent("-1"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun showOrders(
        reset: Boolean,
        @NotNull data: OrderListResponseBean
    ) {
        // data.rows must be non-null here; a reset that returns no rows shows the empty view
        // before the empty list is set.
        if (reset && data.rows!!.isEmpty()) {
            showEmptyView(null)
        }
        // A reset replaces the list and ends pull-to-refresh; otherwise the page is appended to
        // the rows already shown.
        if (reset) {
            ptrFrameLayout.refreshComplete()
            adapter?.loadMoreComplete()
            adapter?.setNewData(data.rows)
        } else {
            adapter?.addData(data.rows!!)
            adapter?.loadMoreComplete()
        }
        // Any empty page, first or later, marks paging as finished: a later page of zero rows
        // appends nothing, completes loading, then calls loadMoreEnd.
        if (data.rows!!.isEmpty()) {
            adapter?.loadMoreEnd()
        }
    }

    /**
     * On failure, stops both the refresh and load-more spinners, then shows the message in the
     * empty view.
     */
    override fun showMessage(msg: String?) {
        ptrFrameLayout?.refreshComplete()
        adapter?.loadMoreComplete()
        showEmptyView(msg)
    }

    override fun openPayPage(@NotNull payInfo: String) {
        // Request code 1 is the one that onActivityResult checks for.
        startActivityForResult(Intent(context, PayActivity::class.java).apply {
            putExtra("payInfo", payInfo)
        }, 1)
    }

    override fun onPackageStatus(position: Int, count: Int) {
        // A count of 1 opens the package detail, with packageId parsed as an Int; any other count
        // shows a dialog saying the package can no longer be ordered.
        if (count == 1) {
            adapter?.getItem(position)?.apply {
                packageId
            }
            VelvaVoNavigator.openPackageDetail(packageId = adapter?.getItem(position)?.packageId!!.toInt())
        } else {
            TextDialog(
                context!!,
                null
            )
                .withMessage("套装目前已下架，无法再次下单")
                .withConfirmText("我知道了")
                .show()
        }
    }

    override fun onBuyAgainChecked(position: Int, succeed: Boolean) {
        // On success, the row's order number opens order confirmation, and a row without one does
        // nothing; on failure, a dialog says the product can no longer be ordered.
        if (succeed) {
            adapter?.getItem(position)?.orderNum?.let {
                ProductConfirmLauncher.openConfirmOrder(source = 3, orderNum = it)
            }
        } else {
            TextDialog(
                context!!,
                null
            )
                .withMessage("商品目前已下架，无法再次下单")
                .withConfirmText("我知道了")
                .show()
        }

    }

    /**
     * The EmptyStatusView is built once, and showEmpty runs only then; a null msg keeps whatever
     * message was set earlier.
     */
    fun showEmptyView(msg: String?) {
        ptrFrameLayout?.refreshComplete()
        if (emptyStatusView == null) {
            emptyStatusView = EmptyStatusView(context)
            emptyStatusView?.showEmpty()
        }
        if (msg != null) {
            emptyStatusView?.setMessage(msg)
        }
        adapter?.setEmptyView(emptyStatusView)
    }

}
