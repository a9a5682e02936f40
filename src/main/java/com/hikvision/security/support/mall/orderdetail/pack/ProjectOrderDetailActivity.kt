/*
 * Shows one package order's details and its status actions, driven by a presenter that answers
 * through the OrderDetailView callbacks. initView registers with EventBus, wires the click
 * handlers and calls loadOrderDetail, which cancels any running countdown before asking the
 * presenter to refresh. showOrderDetail maps the order status code to the header, icon and action
 * button labels, then fills the address, package, totals and optional sections. onClick picks an
 * action from each button's current label, so the labels set in showOrderDetail decide what a tap
 * does. Cancel, refund and payment results post OrderStatusEvent("-1") and reload, and any "-1"
 * event received while registered also reloads.
 */
package com.hikvision.security.support.mall.orderdetail.pack

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.activity.PayActivity
import com.hikvision.security.support.event.OrderStatusEvent
import com.hikvision.security.support.mall.bean.OrderDetailBean

import app.databinding2.widget.CancelReasonDialog
import app.order.detail2.OrderDetailView
import app.order.detail.presenter.*

import app.ui.decoration.DividerDecoration
import app.dialog.TextDialog
import app.ui.callbacks.toast.ToastUtils
import app.image.ImageLoaderManager
import app.account.AccountManager
import app.support.nav.Navigator
import app.mall.order.OrderNavigator
import velvavo.nav.VelvaVoNavigator
import app.auth.LoginRouter

import kotlinx.android.synthetic.main.activity_project_order_detail.*

import java.text.SimpleDateFormat
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through ARouter by this path rather than by an explicit Intent.
 */
@Route(path = "/home/ProjectOrderDetailActivity")
class ProjectOrderDetailActivity : BaseActivity<OrderDetailView, OrderDetailPresenter>(),
    OrderDetailView, View.OnClickListener, CancelReasonDialog.CancelReasonCallback {
    /**
     * Resolved once on first access and then reused for every presenter request, the order number
     * row and evaluation navigation.
     */
    val orderNum: String by lazy(OrderIdProvider(this))
    private val adapter by lazy(ProductAdapterProvider(this))
    /**
     * Last loaded detail, null until the first showOrderDetail. The contact-service click reads
     * serviceUrl from it.
     */
    private var orderDetail: OrderDetailBean? = null
    override fun createPresenter(): OrderDetailPresenter = OrderDetailPresenter()

    override fun getLayoutId() = R.layout.activity_project_order_detail

    /**
     * Non-null only after a status "2" load that still had payment time left. It is cancelled
     * before every reload and in onDestroy, so an old timer cannot keep ticking into newer data.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Built on first use. Its chosen reason comes back through onSelected, because this activity
     * is passed in as the callback.
     */
    private val cancelReasonDialog: CancelReasonDialog by lazy(CancelReasonDialogProvider(this))
    /**
     * Taken from the last loaded package. While it is null, the buy-back click does nothing.
     */
    private var packageId: String? = null

    override fun initView() {
        // Registered before the first load, so status events that arrive while the request is
        // pending are not missed. onDestroy unregisters.
        EventBus.getDefault().register(this)
        header?.setTitle("订单详情")
        header?.setBackListener(BackClickListener(this))
        recyclerView?.addItemDecoration(DividerDecoration(this, colorRes = R.color.color_f2f2f2))
        recyclerView?.adapter = adapter
        recyclerView?.isNestedScrollingEnabled = false
        tvBuyBack?.setOnClickListener(this)
        tvContactService?.setOnClickListener(this)
        tvCopy?.setOnClickListener(this)
        btnFirst?.setOnClickListener(this)
        btnSecond?.setOnClickListener(this)
        loadOrderDetail()
    }

    /**
     * Cancelling first stops a running countdown from reaching onFinish and starting a second
     * reload while this one is pending.
     */
    private fun loadOrderDetail() {
        countDownTimer?.cancel()
        presenter?.refreshOrderStatus(orderNum)
    }

    override fun showError(message: String?) {
        // rootContainer is left as it was, so an error after a successful load shows the empty
        // view without hiding the old content.
        empty?.visibility = View.VISIBLE
        empty?.setErrorMessage(message)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showOrderDetail(data: OrderDetailBean) {
        orderDetail = data
        rootContainer.visibility = View.VISIBLE
        packageId = data.orderPackageDTO?.packageId
        // A status code not listed here matches no branch, so the header and buttons keep whatever
        // an earlier load set.
        when (data.orderStatus) {
            "2" -> {
                tvOrderStatus?.text = "待付款"
                // With the GMT+00:00 zone, the formatter prints a millisecond duration as a clock
                // reading, e.g. 3,723,000 ms becomes "01:03:43".
                val formatter = SimpleDateFormat("HH:mm:ss")
                formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
                // Unpaid orders may be paid within 24 hours of creation
                val remaining = 86400000 + data.gmtCreateSeconds - data.currentTime
                // Example: if currentTime is 3,600,000 past gmtCreateSeconds, remaining is
                // 82,800,000 and the countdown starts at "23:00:00".
                if (remaining > 0) {
                countDownTimer =
                    object : CountDownTimer(remaining, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            tvOrderStatusDesc?.text = "请及时支付订单，超时未支付剩余 ${formatter.format(millisUntilFinished)}"
                        }

                        override fun onFinish() {
                            loadOrderDetail()
                        }
                    }
                countDownTimer?.start()
                } else {
                    // When the window has already passed, no timer is started and zero time is
                    // shown.
                    tvOrderStatusDesc?.text = "请及时支付订单，超时未支付剩余 ${formatter.format(0L)}"
                }
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_to_be_paid)
                btnFirst?.text = "取消订单"
                btnSecond?.text = "立即支付"
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.VISIBLE
                btnSecond?.visibility = View.VISIBLE
            }
            "3" -> {
                tvOrderStatus?.text = "待发货"
                tvOrderStatusDesc?.text = "商家已接到订单，商品发货准备中"
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_to_be_shipped)
                btnFirst?.text = "取消订单"
                btnSecond?.text = ""
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.VISIBLE
                btnSecond?.visibility = View.GONE
            }
            "4" -> {
                tvOrderStatus?.text = "已取消"
                // A cancel less than 86,400,000 after creation shows the stored reason. Otherwise
                // it counts as the automatic timeout close, e.g. a gap of 90,000,000 gives the
                // timeout text.
                if ((data.complateTimeSeconds - data.gmtCreateSeconds) < 86400000) {
                    tvOrderStatusDesc?.text = data.reasonRemark
                } else {
                    tvOrderStatusDesc?.text = "超时未支付，系统自动关闭交易"
                }
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_dark_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_to_be_cancel)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "6" -> {
                tvOrderStatus?.text = "待收货"
                tvOrderStatusDesc?.text = "商家已经发货，请收到货后确认收货"
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_to_be_received)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "7" -> {
                tvOrderStatus?.text = "待评价"
                tvOrderStatusDesc?.text = "签收完毕，请及时对商品进行评价"
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_to_be_evaluated)
                btnFirst?.text = ""
                btnSecond?.text = "去评价"
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.GONE
                btnSecond?.visibility = View.VISIBLE
            }
            "11" -> {
                tvOrderStatus?.text = "已退款"
                tvOrderStatusDesc?.text = "订单已取消，款项已退回您的账户中"
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_dark_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_refund)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "205" -> {
                tvOrderStatus?.text = "退款中"
                tvOrderStatusDesc?.text = "申请退款处理中，请耐心等待"
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_refund)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "702" -> {
                tvOrderStatus?.text = "已完成"
                tvOrderStatusDesc?.text = "感谢您购买云鹿商品，交易已完成"
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_dark_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_completed)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
        }
        tvDeliveryName?.text = data.addressInfo?.consignee
        tvDeliveryMobile?.text = data.addressInfo?.phone
        // Joins province, city, area and detail address with single spaces.
        tvDeliveryAddress?.text = StringBuilder().apply {
            append(data.addressInfo?.provinces).append(" ")
            append(data.addressInfo?.city).append(" ")
            append(data.addressInfo?.area).append(" ")
            append(data.addressInfo?.detailAddress)
        }.toString()
        tvBuyerMessage?.text = data.orderRemark
        ImageLoaderManager.getInstance().loadUrl(data.orderPackageDTO?.imageUrl).apply {
            setPlaceholderResId(R.drawable.product_seat)
            into(ivPackage)
        }
        tvPackage?.text = data.orderPackageDTO?.title?.trim()
        tvPackageSpec?.text = data.orderPackageDTO?.specsAttr?.trim()
        // Prices are formatted to two decimals, e.g. 12.5 shows as "¥12.50".
        tvPackagePrice?.text = "¥%.2f".format(data.orderPackageDTO?.combinePrice)
        tvPackageNum?.text = "×${data.orderPackageDTO?.packageQuantity}"
        adapter.setNewData(data.productList)
        // All the total fields show the same actualAmount.
        tvProductTotalPrice?.text = "¥%.2f".format(data.actualAmount)
        tvOrderTotalPrice?.text = "¥%.2f".format(data.actualAmount)
        tvProductTotalPrice?.text = "¥%.2f".format(data.actualAmount)
        tvTotalPrice?.text = "¥%.2f".format(data.actualAmount)
        // The installation service row appears only when the order has a service number. Tapping
        // it is handled by OpenSroUrlClickListener, which is given this order's data.
        if (TextUtils.isEmpty(data.orderSroNum)) {
            clAssociateServiceSheet?.visibility = View.GONE
        } else {
            clAssociateServiceSheet?.visibility = View.VISIBLE
            val builder = StringBuilder()
                .append("套装安装服务（单号：${data.orderSroNum}）")
                .append("\n预约时间：${data.sroTime}")
            tvOrderSro?.text = builder
            clAssociateServiceSheet?.setOnClickListener(OpenSroUrlClickListener(data))
        }
        // The invoice block needs a non-empty type. Type "2" shows the stored title and taxpayer
        // number, and any other type is shown as a personal invoice.
        if (data.invoiceInfoDTO != null && !TextUtils.isEmpty(data.invoiceInfoDTO?.type)) {
            clInvoiceInfo?.visibility = View.VISIBLE
            val builder = StringBuilder()
            builder.append("发票类型：普通纸质发票")
            if (data.invoiceInfoDTO?.type == "2") {
                builder.append("\n发票抬头：${data.invoiceInfoDTO?.title}")
                builder.append("\n纳税人识别号：${data.invoiceInfoDTO?.identificationNumber}")
            } else {
                builder.append("\n发票抬头：个人")
            }
            builder.append("\n发票内容：商品明细")
            tvInvoiceInfo?.text = builder
        } else {
            clInvoiceInfo?.visibility = View.GONE
        }

        // The payment block appears only once a transaction id exists, which is why unpaid orders
        // hide it.
        if (data.paymentInfo != null && !TextUtils.isEmpty(data.paymentInfo?.trxOrderId)) {
            clPayInfo?.visibility = View.VISIBLE
            val builder = StringBuilder()
                .append("支付流水号：${data.paymentInfo?.trxOrderId}")
                .append("\n支付金额：¥%.2f".format(data.paymentInfo?.paymentAmount))
                .append("\n付款时间：${data.paymentInfo?.paymentTime}")
                .append("\n支付方式：${data.paymentInfo?.payWay}")
            tvPayInfo?.text = builder
        } else {
            clPayInfo?.visibility = View.GONE
        }
        // The label prefix here is five characters, and the copy action strips exactly five.
        // Changing the prefix would change what gets copied.
        tvOrderNumber?.text = "订单编号：$orderNum"
        val builder = StringBuilder()
            .append("订单类型：商家订单")
            .append("\n创建时间：${data.gmtCreate}")
        if (!TextUtils.isEmpty(data.stayRecTime)) {
            builder.append("\n发货时间：${data.stayRecTime}")
        }
        if (!TextUtils.isEmpty(data.receivedTime)) {
            builder.append("\n收货时间：${data.receivedTime}")
        }
        if (!TextUtils.isEmpty(data.iniRefundTime)) {
            builder.append("\n退款申请时间：${data.iniRefundTime}")
            // The refund request number shown is the payment transaction id.
            if (!TextUtils.isEmpty(data.paymentInfo?.trxOrderId)) {
                builder.append("\n退款申请单号：${data.paymentInfo?.trxOrderId}")
            }
        }
        if (!TextUtils.isEmpty(data.refundTime)) {
            builder.append("\n退款完成时间：${data.refundTime}")
        }
        // Cancel time is added only for cancelled (status "4") orders.
        if (data.orderStatus == "4" && !TextUtils.isEmpty(data.complateTime)) {
            builder.append("\n取消时间：${data.complateTime}")
        }
        builder.append("\n配送方式：${data.deliveryWay}")
        tvOrderInfo?.text = builder
    }

    /**
     * Request code 1 is the one onActivityResult matches to reload after payment.
     */
    override fun openPayPage(payInfo: String) {
        startActivityForResult(
            Intent(this, PayActivity::class.java).also {
                it.putExtra("payInfo", payInfo)
            }, 1
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one used in openPayPage. The order is reloaded whatever the
        // result code, because the payment outcome is read back from the server.
        if (requestCode == 1) {
            // This activity is itself subscribed, so the posted event also reaches
            // updateOrderStatus here and requests the order again, besides the direct reload.
            EventBus.getDefault().post(OrderStatusEvent("-1"))
            loadOrderDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so it cannot tick or reload after the views are gone.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by identity. The two action buttons then branch on their current
        // label, so a label set in showOrderDetail must match the strings below exactly, e.g.
        // status "7" sets "去评价" and leads to evaluation.
        if (v == tvBuyBack) {
            packageId?.let {
                presenter?.queryPackage(it)
            }
        } else if (v == tvCopy) {
            // Drops the five-character label prefix, e.g. "订单编号：123" copies "123".
            copyToClipboard(tvOrderNumber.text.subSequence(5, tvOrderNumber.text.length).toString())
            ToastUtils.showToast("已复制到粘贴板")
        } else if (v == btnFirst) {
            when (btnFirst.text.toString()) {
                "取消订单" -> {
                    cancelReasonDialog.show()
                }
            }
        } else if (v == btnSecond) {
            when (btnSecond.text.toString()) {
                "确认收货" -> {
                    TextDialog(this, RefreshOnLoadListener(this))
                        .withTitle("提示")
                        .withMessage("确认收货？")
                        .withCancelText("取消")
                        .withConfirmText("确定")
                        .show()
                }
                "立即支付" -> {
                    // The presenter answers through openPayPage with the payment info string.
                    presenter?.requestPayInfo(orderNum)
                }
                "去评价" -> {
                    OrderNavigator.startEvaluate(orderNum = orderNum)
                }
            }
        } else if (v == tvContactService) {
            if (AccountManager.isLoggedIn()) {
                // Logged-in users get the order's service URL if one exists, with each "%s"
                // replaced by their phone number. Otherwise the default service page opens.
                // Logged-out users are sent to SMS login.
                if (TextUtils.isEmpty(orderDetail?.serviceUrl)) {
                    Navigator.openSroWebDefault()
                } else {
                    ARouter.getInstance().build("/home/HikWebActivity").also {
                        it.withString("url", orderDetail?.serviceUrl?.replace("%s", AccountManager.getPhoneNumber()))
                    }.navigation()
                }
            } else {
                LoginRouter.openSmsLogin()
            }
        }

    }

    /**
     * Receives the reason picked in the cancel dialog and sends it, with this order number, to the
     * presenter's refundOrder.
     */
    override fun onSelected(reason: String) {
        presenter?.refundOrder(orderNum, reason)
    }

    /**
     * Success is broadcast so other screens listening for "-1" refresh, then this page reloads.
     */
    override fun onCancelSuccess() {
        EventBus.getDefault().post(OrderStatusEvent("-1"))
        loadOrderDetail()
    }

    /**
     * Follows the same broadcast-then-reload order as a cancel.
     */
    override fun onRefundSuccess() {
        EventBus.getDefault().post(OrderStatusEvent("-1"))
        loadOrderDetail()
    }

    /**
     * Decides the buy-back result. When the package is on sale, packageId is parsed with toInt, so
     * it must be a decimal integer string. Otherwise a notice says the package is off the shelf.
     */
    override fun showRefundState(isOnSale: Boolean) {
        if (isOnSale) {
            packageId?.let {
                VelvaVoNavigator.openPackageDetail(packageId = it.toInt())
            }
        } else {
            TextDialog(this, null).withMessage("套装目前已下架，无法再次下单")
                .withConfirmText("我知道了")
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOrderStatus(event: OrderStatusEvent) {
        // Only "-1" triggers a reload, and other status values are ignored. It runs on the main
        // thread, as the view updates that follow require.
        if (event.orderStatus == "-1") {
            loadOrderDetail()
        }
    }

    /**
     * Uses the older android.text.ClipboardManager, where setting text replaces whatever was on
     * the clipboard.
     */
    private fun copyToClipboard(content: String) {
        // 获取系统剪贴板
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 把数据集设置（复制）到剪贴板
        clipboard.text = content
    }
}
