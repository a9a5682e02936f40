/*
 * Shows one order's detail screen, backed by OrderDetailViewModel. initData wires click listeners
 * and pull-to-refresh, and initView attaches observer classes to the view model's LiveData and
 * starts the first load for the order id taken from the intent. onClick sends each tap, by view
 * id, to navigation, clipboard, payment, confirm or cancel handling, and most of these hand the
 * work to the view model. Payment takes two steps: payOrder asks the view model, which publishes
 * payInfo, and the payInfo observer opens the payment route with request code 100. Screens started
 * for a result report back through onActivityResult, where code 1 reloads the detail and code 100
 * calls lotteryRaffle.
 */
package com.hikvision.b2b.order.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.b2b.R
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity
import com.hikvision.b2b.order.record.TradeRecordListActivity
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import app.dialog.LoadingDialog
import app.ui.decoration.VerticalSpaceDecoration
import app.binding.ActivityOrderDetailBinding
import app.order.detail.ActionClickListener
import app.order.detail.PayConfirmAction
import app.order.detail.OrderCancelObserver
import app.order.detail.OrderStatusObserver
import app.order.detail.OrderReceiveObserver
import app.order.detail.CountDownObserver
import app.order.detail.CloseClickListener
import app.order.detail.OrderLoadingDialogProvider
import app.order.detail.OrderConfirmObserver
import app.order.detail.OrderPayResultObserver
import app.order.detail.OpportunityObserver
import app.order.detail.OrderDetailObserver
import app.order.detail.OrderDetailViewModel
import app.order.detail.OrderIdProvider
import app.order.detail.OrderProductAdapter
import app.order.detail.PayRouteParams
import app.order.detail.OrderRefreshHandler
import app.order.detail.OrderErrorObserver
import app.order.detail.AndroidViewModelFactoryProvider
import app.order.detail.ViewModelStoreProvider
import app.router.startActivityByARouterForResult
import app.server.config.ApiUrls
import app.account.AccountManager
import app.ui.view.setVisibility
import app.ui.callbacks.toast.ToastUtils
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

/**
 * ARouter can open this screen under this path.
 */
@Route(path = "/b2b/B2BOrderDetailActivity")
class B2BOrderDetailActivity : BaseMVVMActivity<OrderDetailViewModel>(),
    View.OnClickListener {
    /**
     * Assigned only in getLayout, so every use of it needs getLayout to have run first, because
     * reading a lateinit before assignment throws.
     */
    lateinit var dataBinding: ActivityOrderDetailBinding

    /**
     * When true, the next onResume reloads the detail once and then resets the flag.
     */
    var shouldReload = false
    /**
     * Computed by OrderIdProvider on first access; initView forces it non-null, so a null value
     * throws there.
     */
    val orderId:String? by lazy(OrderIdProvider(this))
    val loading:LoadingDialog by lazy(OrderLoadingDialogProvider(this))

    /**
     * The view model comes from the store given by ViewModelStoreProvider and is built by the
     * factory from AndroidViewModelFactoryProvider, both bound to this activity.
     */
    override fun createViewModelLazy(): kotlin.Lazy<OrderDetailViewModel> {
        val factory = AndroidViewModelFactoryProvider(this)
        val maker = ViewModelStoreProvider(this)
        return ViewModelLazy(OrderDetailViewModel::class, maker, factory)
    }

    override fun getLayout(): Any {
        // The cast throws ClassCastException if the layout's binding is not
        // ActivityOrderDetailBinding.
        dataBinding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.b2b_activity_order_detail) as ActivityOrderDetailBinding
        return dataBinding
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is the one used to start TracesLogisticsActivity. On RESULT_OK the detail
        // reloads, and this activity also sets RESULT_OK so its own caller can see the change.
        if (requestCode == 1) {
            //Logistics detail page result.
            if (resultCode == RESULT_OK) {
                vm.reloadOrderDetail()
                setResult(RESULT_OK)
            }
        }
        // Code 100 is payForOrder's code. Any result code with non-null data reaches
        // lotteryRaffle, and the orderId extra passed on may be null.
        if (requestCode == 100 && data != null) {
            val mOrder = data.getStringExtra("orderId")
            vm.lotteryRaffle(mOrder)

        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvLogisticsInfo) {
            // Which frames toggle depends on the two spans. If the other span is null, only
            // bottomFrame flips. If only the logistics span is null, only footerFrame flips. If
            // both spans are present, each frame flips on its own. The arrow rotates in every
            // case.
            if (vm.getOtherLogisticsSpan() == null) {
                if (dataBinding.bottomFrame.visibility == View.GONE) {
                    setVisibility(dataBinding.bottomFrame, View.VISIBLE)
                } else {
                    setVisibility(dataBinding.bottomFrame, View.GONE)
                }
            } else if (vm.getLogisticsSpan() == null) {
                if (dataBinding.footerFrame.visibility == View.GONE) {
                    setVisibility(dataBinding.footerFrame, View.VISIBLE)
                } else {
                    setVisibility(dataBinding.footerFrame, View.GONE)
                }
            } else {
                if (dataBinding.bottomFrame.visibility == View.GONE) {
                    setVisibility(dataBinding.bottomFrame, View.VISIBLE)
                } else {
                    setVisibility(dataBinding.bottomFrame, View.GONE)
                }
                if (dataBinding.footerFrame.visibility == View.GONE) {
                    setVisibility(dataBinding.footerFrame, View.VISIBLE)
                } else {
                    setVisibility(dataBinding.footerFrame, View.GONE)
                }
            }
            rotateArrow()

        } else if (v.id == R.id.flDealerLogistics) {
            val postcard = ARouter.getInstance().build("/yun/LogisticsTrackDetailActivity")
            postcard.withString("orderId", vm.orderDetail.value?.orderInfoDO?.id.toString())
            // saleType is forced non-null, so tapping here before the detail has loaded throws.
            postcard.withInt("saleType", vm.orderDetail.value?.orderInfoDO?.saleType!!)
            postcard.navigation()
        } else if (v.id == R.id.flHikLogistics) {

            val postcard = ARouter.getInstance().build("/yun/SendGoodsInfoActivity")
            postcard.withString("orderId", vm.orderDetail.value?.orderInfoDO?.id.toString())
            postcard.navigation()
        } else if (v.id == R.id.flPartLogistics) {

            val intent = Intent(this, TracesLogisticsActivity::class.java)
            intent.putParcelableArrayListExtra("logistics_record_key", vm.orderDetail.value?.logisticRecords)
            intent.putExtra("order_id", vm.orderDetail.value?.orderInfoDO?.sid)
            intent.putExtra("order_status_key", vm.orderDetail.value?.orderInfoDO?.orderStatus)
            // Started with code 1 so that a RESULT_OK from it reloads this screen.
            startActivityForResult(intent, 1)
        } else if (v.id == R.id.tvRedOperate) {
            payOrder()
        } else if (v.id == R.id.tvBlackOperate) {
            // Status 6 turns this button into a confirm action, using confirmOrder when payType is
            // 8 and confirmSaleOrder otherwise; any other status opens the cancel-reason dialog.
            if (vm.orderDetail.value?.orderInfoDO?.orderStatus == 6) {
                if (vm.orderDetail.value?.payType==8){
                    confirmOrder()
                }else{
                    confirmSaleOrder()
                }
            } else {
                showCancelReasonDialog()
            }
        } else if (v.id == R.id.tvCopy) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the order's sid, not its id, as unlabeled plain text.
            val mClip = ClipData.newPlainText(null, vm.orderDetail.value?.orderInfoDO?.sid)
            clipboard.setPrimaryClip(mClip)
            ToastUtils.show("已复制到粘贴板")
        } else if (v.id == R.id.flTradeRecord) {
            val intent = Intent(this, TradeRecordListActivity::class.java)
            intent.putParcelableArrayListExtra("trade_record_key", vm.orderDetail.value?.payRecords)
            startActivity(intent)
        } else if (v.id == R.id.tvContact) {
            val postcard = ARouter.getInstance().build("/home/HikWebActivity")
            // The chat URL is built from the signed-in account's phone number.
            postcard.withString("url", ApiUrls.getChatUrlForUser(AccountManager.getPhoneNumber()))
            postcard.navigation()
        }
    }

    /**
     * The count's parity picks the half turn. With count 1 the arrow goes from 0 to 180 and count
     * becomes 2, and the next tap goes from 180 to 360. Each tap therefore continues from where
     * the last animation stopped.
     */
    var rotateCount = 1
    fun rotateArrow() {
        var fromDegrees = 0f
        var toDegrees = 0f
        if (rotateCount % 2 == 1) {
            fromDegrees = 0f
            toDegrees = 180f
        } else {
            fromDegrees = 180f
            toDegrees = 360f
        }
        val rotate = RotateAnimation(
            fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 300
        // Fill-after keeps the icon at its end angle. Without it the icon would snap back to 0
        // between taps, and the 180-to-360 turn would jump.
        rotate.setFillEnabled(true)
        rotate.setFillAfter(true)
        dataBinding.iconImage.startAnimation(rotate)
        rotateCount++
    }

    override fun onResume() {
        super.onResume()
        if (shouldReload) {
            // Reset before reloading, so each time the flag is set it causes at most one reload.
            shouldReload = false
            //Load order detail again.
            vm.reloadOrderDetail()

        }
    }

    override fun initData() {
        // Lets binding expressions observe LiveData for as long as this activity lives.
        dataBinding.lifecycleOwner = this
        dataBinding.headerBar.setBackListener(CloseClickListener(this))
        dataBinding.productText.setOnClickListener(this)
        dataBinding.bottomFrame.setOnClickListener(this)
        dataBinding.footerFrame.setOnClickListener(this)
        dataBinding.root.findViewById<View>(R.id.flPartLogistics).setOnClickListener(this)
        dataBinding.cancelButton.setOnClickListener(this)
        dataBinding.rightButton.setOnClickListener(this)
        dataBinding.orderNoText.setOnClickListener(this)
        dataBinding.root.findViewById<View>(R.id.flTradeRecord).setOnClickListener(this)
        dataBinding.rightIcon.setOnClickListener(this)
        // The same header is both the visible header and a UI handler, so it follows the pull
        // state. The refresh indicator stays up for at least 1500 ms.
        val header = PtrDefaultHeader(this)
        dataBinding.refreshLayout.let {
            it.headerView = header
            it.addPtrUIHandler(header)
            it.setLoadingMinTime(1500)
            it.setPtrHandler(OrderRefreshHandler(this, header))
        }
    }

    override fun initView() {
        // The detail and error observers are attached before loadOrderDetail starts the request.
        vm.orderDetail.observe(this, OrderDetailObserver(this))
        vm.uiState.observe(this, OrderErrorObserver(this))
        //Load order detail.
        val saleType = intent.getIntExtra("sale_type_key", 0)
        vm.loadOrderDetail(saleType, orderId!!)
        //Prompt of logistics.
        observeLogisticsTip()

        observeConfirmAndCloseText()

        observeCancelAndLogisticsText()

        //Countdown.
        observeCountdown()


        vm.opportunity.observe(this, OpportunityObserver(this))
        // Each payInfo emission opens the payment route for the order's sid, and that sid is
        // forced non-null.
        vm.payInfo.observe(this) { payForOrder(it, vm.orderDetail.value?.orderInfoDO?.sid!!) }

    }

    fun observeCancelAndLogisticsText() {
        vm.cancelText.observe(this, OrderCancelObserver(this))
        vm.logisticsText.observe(this, OrderConfirmObserver(this))
    }

    fun observeConfirmAndCloseText() {
        vm.confirmText.observe(this, OrderReceiveObserver(this))
        vm.closeText.observe(this, OrderStatusObserver(this))
    }

    @SuppressLint("SetTextI18n")
    fun observeCountdown() {
        vm.countdown.observe(this, CountDownObserver(this))
    }

    fun observeLogisticsTip() {
        vm.logisticsTip.observe(this, OrderPayResultObserver(this))
    }

    /**
     * 取消原因dialog
     */
    fun showCancelReasonDialog() {
        // Opens a text-input dialog titled with the cancel-reason prompt, with PayConfirmAction as
        // its action handler.
        val dlg = InputDialog(this, "取消原因", PayConfirmAction(this))
        dlg.show()
    }

    /**
     * Passes the reason unchanged to the view model's cancel call.
     */
    fun cancelOrderWithReason(reason: String) {
        vm.cancelOrder(reason)
    }

    /**
     * Passes the reason unchanged to the view model's refund call.
     */
    fun refundOrderWithReason(reason: String) {
        vm.refundOrder(reason)
    }

    /**
     * 调起支付
     */
    fun payOrder() {
        vm.payOrder()
    }

    fun payForOrder(payInfo: String, orderId: String) {
        // Request code 100 matches the lotteryRaffle branch in onActivityResult.
        startActivityByARouterForResult("/yun/PayActivity", 100, PayRouteParams(payInfo, orderId))
    }

    /**
     * 确认收货
     */
    fun confirmOrder() {
        vm.confirmOrder()
    }
    fun confirmSaleOrder() {
        vm.confirmSaleOrder()
    }


    fun showConfirmDialog(describe: String?) {
        val dlg = ConfirmDialog(this, true)
        dlg.setSureText("确认")
        dlg.setMessage(describe, true)
        dlg.show()
        // The sure button's listener is set after show and is bound to this dialog through
        // ActionClickListener.
        dlg.getSureButton().setOnClickListener(ActionClickListener(dlg))
    }

    override fun finish() {
        super.finish()
        // Stops the view model's countdown whenever the screen closes through finish.
        vm.cancelCountdown()
    }

    fun setupProductList() {
        // The adapter and decoration are created only on the first call. Later calls neither stack
        // another decoration nor replace the items captured then.
        if (dataBinding.orderList.adapter == null) {
            val adapter = OrderProductAdapter(vm.orderDetail.value?.orderItems)
            dataBinding.orderList.addItemDecoration(
                VerticalSpaceDecoration(
                    1F
                )
            )
            dataBinding.orderList.adapter = adapter
        }
    }
}
