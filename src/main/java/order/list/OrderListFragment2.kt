/*
 * Shows one order list, filtered by the sale type and order status read from its arguments, with
 * pull-to-refresh, paging and actions on each row. onViewCreated gets the view model, reads the
 * arguments and builds the list and adapter. The first onResume then resets paging, attaches the
 * LiveData observers and fetches the first page. Row actions read the order at a position from
 * adapter.dataList and pass its sid, id or price to a view model request, whose result comes back
 * through an observed LiveData. Refresh requests arrive as RefreshOrderEvent on the event bus and
 * wait for onResume while the fragment is not resumed.
 */
package order.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import app.dialog.LoadingDialog
import app.ui.decoration.VerticalSpaceDecoration
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.b2b.R
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.b2b_order_list_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderListFragment2 : Fragment() {

    internal lateinit var viewModel: OrderListViewModel
    internal lateinit var adapter: OrderListItemAdapter

    /**
     * When set, the next onResume clears it and posts a RefreshOrderEvent, which reaches every
     * registered list, this one included.
     */
    internal var pendingRefresh: Boolean = false
    /**
     * True until the first onResume loads; onDestroyView sets it back so a recreated view loads
     * again.
     */
    private var firstLoad : Boolean = true
    internal var orderStatus = 0
    internal var saleType = 0
    /**
     * Set by onEvent while not resumed and consumed by onResume through an automatic pull refresh.
     */
    private var needRefresh: Boolean = false

    internal val emptyStatusView: EmptyStatusView by lazy(EmptyStatusViewFactory(this))

    internal val loadingDialog: LoadingDialog by lazy(LoadingDialogFactory(this))

    /**
     * Observers are bound to the fragment, not its view, so they outlive a recreated view; the
     * hasObservers guards stop a second loadOrders from attaching duplicates that would handle
     * each result twice.
     */
    private fun observeResults() {
        if (!viewModel.getConfirmResult().hasObservers()) {
            viewModel.getConfirmResult().observe(this, CancelOrderObserver(this))
        }
        if (!viewModel.getCancelResult().hasObservers()) {
            viewModel.getCancelResult().observe(this, CancelOrderSilentObserver(this))
        }
    }

    private fun observeActions() {
        if (!viewModel.getPayResult().hasObservers()) {
            viewModel.getPayResult().observe(this, PayOrderObserver(this))
        }
        if (!viewModel.getReceiveResult().hasObservers()) {
            viewModel.getReceiveResult().observe(this, ReceiveOrderObserver(this))
        }
    }

    private fun bindAdapterListeners() {
        adapter.setLoadMoreListener(LoadMoreListener(this))
        adapter.setListener(OrderItemClickListener(this))
    }


    /**
     * Must run before bindAdapterListeners, because it creates the lateinit adapter; the header
     * acts both as view and UI handler, and the 1500 ms minimum keeps the indicator visible at
     * least that long.
     */
    @SuppressLint("InflateParams")
    private fun setupRefreshList() {
        val header1 = PtrDefaultHeader(context)

        ptr.apply {
            setHeaderView(header1)
            addPtrUIHandler(header1)
            setLoadingMinTime(1500)
            setPtrHandler(PullRefreshHandler(this@OrderListFragment2, header1))
        }

        adapter = OrderListItemAdapter(context!!, saleType)
        // Inflating with a null root is why the InflateParams lint is suppressed.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.default_loading, null))
        rv.adapter = adapter

        rv.addItemDecoration(VerticalSpaceDecoration(8f, true))
    }

    /**
     * Runs only from the first onResume, after page is set to 0, so fetchOrders requests page 1.
     */
    private fun loadOrders() {
        if (!viewModel.getOrderList().hasObservers()) {
            viewModel.getOrderList().observe(this, OrderListObserver(this))
        }
        if (!viewModel.getMessage().hasObservers()) {
            viewModel.getMessage().observe(this, RefreshErrorObserver(this))
        }
        viewModel.fetchOrders(saleType, orderStatus)

        if (!viewModel.getRefundResult().hasObservers()) {
            viewModel.getRefundResult().observe(this, PayObserver(this))
        }
        observeActions()
        observeResults()
    }

    /**
     * sid and orderType are asserted non-null, so a row without them throws; position must be a
     * valid index into dataList.
     */
    internal fun payOrder(position: Int) {
        val orderSid = (adapter.dataList[position]).sid!!
        val totalPrice = (adapter.dataList[position]).totalPrice
        val orderType = (adapter.dataList[position]).orderType!!
        viewModel.payOrder(orderSid, totalPrice, orderType)
    }

    internal fun confirmOrder(position: Int) {
        val orderSid = (adapter.dataList[position]).sid!!
        viewModel.confirmOrder(orderSid)
    }

    /**
     * Uses the numeric id together with saleType, unlike payOrder and confirmOrder, which use the
     * sid.
     */
    internal fun receiveOrder(position: Int) {
        val orderId = (adapter.dataList[position]).id
        viewModel.receiveOrderById(orderId, saleType)
    }

    /**
     * 显示取消订单的对话框
     */
    internal fun showCancelDialog(position: Int) {
        // PayConfirmAction keeps the position so the reason entered is applied to that row.
        InputDialog(context!!, "取消原因", PayConfirmAction(this, position)).
            show()
    }

    /**
     * 显示带确认按钮的提示对话框
     */
    internal fun showConfirmDialog(text: String) {
        // The sure button listener is set after show() and receives the dialog itself along with
        // the fragment.
        ConfirmDialog(context!!, true).apply {
            setSureText("确认")
            setContent(text, true)
            show()
            getSureButton().setOnClickListener(RetryClickListener(this@OrderListFragment2, this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches openOrderDetail, so returning RESULT_OK from the detail screen
        // refreshes the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            ptr.autoRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so events are received only while a view
        // exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.b2b_order_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

        // Resets the paging flag and firstLoad so the next view starts again from page 1;
        // onCleared is called directly on the view model.
        viewModel.skipPageIncrement = false
        firstLoad = true
        viewModel.onCleared()
    }

    /**
     * With the default thread mode this runs on whichever thread posted the event.
     */
    @Subscribe
    fun onEvent(event: RefreshOrderEvent) {
        // A shown list reloads at once (its own row actions); otherwise it waits for onResume.
        if (isResumed) viewModel.reloadOrders(saleType, orderStatus) else needRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // page is set to 0 before loading because fetchOrders increments it before each request.
        if (firstLoad) {
            viewModel.page = 0
            loadOrders()
            firstLoad = false
        }
        if (needRefresh) {
            needRefresh = false
            ptr.autoRefresh()
        }
        // The fragment is resumed here, so its own onEvent reloads at once while other registered
        // lists defer.
        if (pendingRefresh) {
            pendingRefresh = false
            EventBus.getDefault().post(RefreshOrderEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Scoped to this fragment, so the same instance survives view recreation.
            viewModel = ViewModelProviders.of(this).get(OrderListViewModel::class.java)
            // Without arguments both stay 0; a status of 0 is sent as no status filter.
            if (arguments != null) {
                orderStatus = arguments!!.getInt("order_status_key")
                saleType = arguments!!.getInt("sale_type_key")
            }
            setupRefreshList()
            bindAdapterListeners()
    }

    /**
     * Cash path: sends the sid and total price, and the result arrives in cancelResult.
     */
    internal fun cancelOrderWithReason(position: Int, reason: String) {
        val orderSid = (adapter.dataList[position]).sid!!
        viewModel.cancelOrderBySid(orderSid, (adapter.dataList[position]).totalPrice, reason)
    }

    internal fun openOrderDetail(position: Int) {
        // The id is passed as a string with saleType; request code 1 links the result back to
        // onActivityResult.
        val intent = Intent(activity, B2BOrderDetailActivity::class.java)
        val orderId = (adapter.dataList[position]).id.toString()

        intent.putExtra("order_id", orderId)
        intent.putExtra("sale_type_key", saleType)

        startActivityForResult(intent, 1)
    }

    /**
     * Credit path: sends the numeric id and saleType, and the result arrives in confirmResult.
     */
    internal fun cancelOrderById(position: Int, reason: String) {
        val orderId = (adapter.dataList[position]).id
        viewModel.cancelOrderById(orderId, saleType, reason)
    }
}
