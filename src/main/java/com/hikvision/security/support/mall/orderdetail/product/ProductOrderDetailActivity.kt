/*
 * Shows one product order, identified by the "orderNum" extra, and lets the user act on it
 * according to its status. initView wires clicks and calls loadOrderDetail, which asks the
 * presenter for data. The presenter answers through showOrderDetail, showError, openPayPage,
 * showRefundState and the success callbacks. showOrderDetail stores the bean in orderDetail and
 * picks labels, icons and visible buttons from orderStatus; onClick then chooses an action by
 * reading those button labels back. Every state change (cancel, refund, return from payment, a
 * "-1" OrderStatusEvent, end of the countdown) ends in loadOrderDetail, which also drops any
 * running countdown so the next response may start a fresh one.
 */
package com.hikvision.security.support.mall.orderdetail.product

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.ClipboardManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.activity.PayActivity
import d.n.t.a.product.ProductConfirmLauncher
import com.hikvision.security.support.event.OrderStatusEvent
import app.mall.order.OrderNavigator
import com.hikvision.security.support.mall.bean.OrderDetailBean
import app.order.detail2.OrderDetailView
import app.order.detail2.ProductAdapter
import mall.orderdetail.product.support.*
import app.support.nav.Navigator
import app.databinding2.widget.CancelReasonDialog
import app.account.AccountManager
import app.auth.LoginRouter
import app.dialog.ConfirmDialog
import app.dialog.TextDialog
import app.ui.decoration.DividerDecoration
import app.ui.callbacks.toast.ToastUtils
import app.event.EventBus as EventBusManager
import app.richtext.StringUtils
import app.log.Logger

import kotlinx.android.synthetic.main.activity_order_product_detail2.*

import java.text.SimpleDateFormat
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品订单详情
 *
 */

@Route(path = "/home/ProductOrderDetailActivity")
class ProductOrderDetailActivity : BaseActivity<OrderDetailView, ProductOrderDetailPresenter>(), View.OnClickListener,
        OrderDetailView, CancelReasonDialog.CancelReasonCallback {
    //订单编号
    val orderNum: String by lazy { intent.getStringExtra("orderNum") ?: "" }

    //适配器
    val adapter: ProductAdapter by lazy { ProductAdapter(this) }

    //订单倒计时
    private var countDownTimer: CountDownTimer? = null

    //取消原因弹框
    val cancelReasonDialog: CancelReasonDialog by lazy { CancelReasonDialog(this, this) }

    /**
     * Last bean passed to showOrderDetail. It stays null until the first response, so the click
     * handlers for evaluation, customer service and the logistics phone read it through safe
     * calls.
     */
    private var orderDetail: OrderDetailBean? = null

    /********************************* mvp实现 begin  *****************************/
    override fun getLayoutId(): Int {
        // Layout whose synthetic view properties (header, productList, btnFirst and the rest) this
        // class uses throughout.
        return R.layout.activity_order_product_detail2
    }

    override fun createPresenter(): ProductOrderDetailPresenter {
        return ProductOrderDetailPresenter()
    }

    //显示错误信息
    override fun showError(message: String?) {
        // The empty view is made visible to carry the message. rootContainer is made visible only
        // in showOrderDetail.
        empty?.visibility = View.VISIBLE
        empty?.showError(message)
    }


    override fun initView() {
        // Registers through the event wrapper so updateOrderStatus can receive OrderStatusEvent;
        // onDestroy unregisters from the default EventBus.
        EventBusManager.getInstance().registerSafe(this)
        header?.setTitle("订单详情")
        header?.setBackListener { finish() }

        // Separates product rows with a 2 dp white line, with drawExtreme turned off.
        productList.addItemDecoration(DividerDecoration(this, lineHeightDp = 2f, colorRes = R.color.white, drawExtreme = false))
        productList.adapter = adapter
        // With nested scrolling off, the list moves with its enclosing scroll container rather
        // than scrolling on its own.
        productList?.isNestedScrollingEnabled = false
        tvBuyBack?.setOnClickListener(this)
        tvContactService?.setOnClickListener(this)
        tvCopy?.setOnClickListener(this)
        btnFirst?.setOnClickListener(this)
        btnSecond?.setOnClickListener(this)
        // The first load is requested only after every listener above is set.
        loadOrderDetail()

    }

    //选择取消原因后取消订单
    override fun onSelected(reason: String) {
        // Called by CancelReasonDialog with the chosen reason; a success comes back through
        // onCancelSuccess.
        presenter?.cancelOrder(orderNum, reason)
    }


    //加载订单详情
    private fun loadOrderDetail() {
        // Every reload path goes through here. Clearing the timer first means the countdown guard
        // in showOrderDetail sees null, and a still-unpaid order gets a countdown computed from
        // the fresh currentTime.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        presenter?.loadOrderDetail(orderNum)
    }


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showOrderDetail(data: OrderDetailBean) {
        // Kept for onClick, which needs orderType, serviceUrl and logistics info after this call
        // returns.
        orderDetail = data
        rootContainer.visibility = View.VISIBLE
        // Status codes arrive as strings. A code not listed here matches no branch and leaves the
        // status header and buttons as the last response or the layout left them.
        when (data.orderStatus) {
            "2" -> {
                tvOrderStatus?.setText("待付款")

                // The timer is created only once. While it exists, later calls to setData leave
                // the running countdown alone. onFinish reloads the order, and the reload cancels
                // the timer and clears it, so a later unpaid state starts a new countdown.
                val remaining = data.gmtCreateSeconds + 60 * 60 * 24 * 1000 - data.currentTime
                // remaining is the creation time plus 86,400,000 (one day in milliseconds, the
                // unit CountDownTimer takes) minus the server's current time. Created at 1,000,000
                // and now 4,600,000 gives 82,800,000, a 23-hour countdown. At zero or below no
                // timer starts, and the description keeps whatever text it had before.
                if (countDownTimer == null && remaining > 0) {
                    val formatter = SimpleDateFormat("HH:mm:ss")
                    // A duration is formatted as a time of day, so the zone must be UTC. In GMT+8,
                    // 3,723,000 ms would print 09:02:03 instead of 01:02:03.
                    formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
                    countDownTimer = object : CountDownTimer(remaining, 1000L) {
                        override fun onFinish() {
                            Logger.debug("onFinish")
                            // The reload replaces the countdown with whatever status the server
                            // now reports, and loadOrderDetail also clears this timer.
                            loadOrderDetail()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            Logger.debug("onTick")
                            tvOrderStatusDesc?.setText("请及时支付订单，超时未支付剩余 ${formatter.format(millisUntilFinished)}")
                        }

                    }
                    countDownTimer?.start()
                }
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_uppay)
                // These labels are the keys onClick matches on: "取消订单" opens the cancel-reason
                // dialog and "立即支付" requests pay info.
                btnFirst?.text = "取消订单"
                btnSecond?.text = "立即支付"
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.VISIBLE
                btnSecond?.visibility = View.VISIBLE
            }
            "3" -> {
                tvOrderStatus?.setText("待发货")
                tvOrderStatusDesc?.setText("商家已接到订单，商品发货准备中")
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_waitsend)
                btnFirst?.text = "取消订单"
                // An empty label matches no case in onClick, and the button is hidden as well.
                btnSecond?.text = ""
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.VISIBLE
                btnSecond?.visibility = View.GONE
            }
            "6" -> {
                tvOrderStatus?.setText("待收货")
                tvOrderStatusDesc?.setText("商家已经发货，请收到货后确认收货")
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_recive)
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.GONE
                btnSecond?.visibility = View.VISIBLE
                // Only btnSecond is changed here. btnFirst keeps its previous label but is hidden.
                btnSecond?.setText("确认收货")
            }
            "702" -> {
                tvOrderStatus?.setText("已完成")
                tvOrderStatusDesc?.setText("感谢您购买示例品牌商品，交易已完成")
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_scuccess)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_hasfinish)
                // Finished, refunding, refunded and canceled orders hide the whole action bar and
                // its placeholder without resetting the button labels.
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "205" -> {
                tvOrderStatus?.setText("退款中")
                tvOrderStatusDesc?.setText("申请退款处理中，请耐心等待")
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_refunding)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "11" -> {
                tvOrderStatus?.setText("已退款")
                tvOrderStatusDesc?.setText("订单已取消，款项已退回您的账户中")
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_scuccess)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_refunding)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
            "7" -> {
                tvOrderStatus?.setText("待评价")
                tvOrderStatusDesc?.setText("签收完毕，请及时对商品进行评价")
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_light_background)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_sign)
                btnFirst?.text = ""
                btnSecond?.text = "去评价"
                clOperate?.visibility = View.VISIBLE
                placeHolder?.visibility = View.VISIBLE
                btnFirst?.visibility = View.GONE
                btnSecond?.visibility = View.VISIBLE
            }
            "4" -> {
                tvOrderStatus?.setText("已取消")

                // The time from creation to completion picks the message. Under 86,400,000 ms (one
                // day) shows the stored reasonRemark, otherwise the automatic-close text. A gap of
                // 7,200,000 shows reasonRemark; a gap of exactly 86,400,000 shows the timeout
                // text.
                val hasPayTime = data.complateTimeSeconds - data.gmtCreateSeconds
                if (hasPayTime < 1000 * 60 * 60 * 24) {
                    tvOrderStatusDesc?.setText(data.reasonRemark)
                } else {
                    tvOrderStatusDesc?.setText("超时未支付，系统自动关闭交易")
                }
                clOrderStatus?.setBackgroundResource(R.drawable.icon_order_scuccess)
                ivOrderStatusIcon?.setImageResource(R.drawable.icon_order_canceled)
                clOperate?.visibility = View.GONE
                placeHolder?.visibility = View.GONE
            }
        }
        val addressInfo = data.addressInfo
        // Without addressInfo the whole address block is hidden.
        if (addressInfo != null) {
            clAddressContainer.visibility = View.VISIBLE
            clAddressContainer.setBackgroundColor(resources.getColor(R.color.white))
            clAddressContainer.findViewById<TextView>(R.id.tvName).text = addressInfo.consignee
            clAddressContainer.findViewById<TextView>(R.id.tvMobile).text = addressInfo.phone
            clAddressContainer.findViewById<TextView>(R.id.tvAddress).text = addressInfo.addressMessage
        } else {
            clAddressContainer.visibility = View.GONE
        }
        if (data.orderLogisticsInfo == null) {
            clLogisticContainer.visibility = View.GONE
        } else {
            clLogisticContainer.visibility = View.VISIBLE
            tvCompany.setText(data.orderLogisticsInfo?.logisticsCompany ?: "")
            tvLogistics.setText("物流单号：${data.orderLogisticsInfo?.logisticsNumber ?: ""}")
            // btnPhone gets its listener only here, so it responds only after a response that
            // carried logistics info.
            btnPhone.setOnClickListener(this)
        }
        tvBuyerMessage?.setText(data.orderRemark)
        adapter.setData(data.productList)
        // Amounts are rendered with two decimals, so 12.5 becomes "¥12.50". The order total and
        // the bottom total both use actualAmount, while the product total comes from
        // chooseProductTotalAmount.
        tvOrderTotalPrice?.text = String.format("¥%.2f", data.actualAmount)
        tvProductTotalPrice?.text = String.format("¥%.2f", data.chooseProductTotalAmount())
        tvTotalPrice?.text = String.format("¥%.2f", data.actualAmount)
        tvFreightAmount?.text = String.format("¥%.2f", data.freightAmount)
        // The invoice block needs a non-empty type. Type "2" adds the title and taxpayer number;
        // any other type prints the title as personal. The invoice kind line is the same
        // paper-invoice text in both cases.
        if (data.invoiceInfoDTO == null || TextUtils.isEmpty(data.invoiceInfoDTO!!.type)) {
            clInvoiceInfo?.visibility = View.GONE
        } else {
            clInvoiceInfo?.visibility = View.VISIBLE
            var invoideInfoText = StringBuilder()
            invoideInfoText.append("发票类型：普通纸质发票")
            if (data.invoiceInfoDTO!!.type == "2") {
                invoideInfoText.append("\n发票抬头：" + data.invoiceInfoDTO!!.title)
                invoideInfoText.append("\n纳税人识别号：" + data.invoiceInfoDTO!!.identificationNumber)
            } else {
                invoideInfoText.append("\n发票抬头：个人")
            }
            invoideInfoText.append("\n发票内容：商品明细")
            tvInvoiceInfo?.text = invoideInfoText
        }
        val paymentInfo = data.paymentInfo
        // The payment block needs a non-empty trxOrderId. The payment method line is added only
        // when payWay has text.
        if (paymentInfo == null || TextUtils.isEmpty(paymentInfo.trxOrderId)) {
            clPayInfo?.visibility = View.GONE
        } else {
            clPayInfo?.visibility = View.VISIBLE
            val payInfoText = StringBuilder()
            payInfoText.append("支付流水号：" + paymentInfo.trxOrderId)
            payInfoText.append("\n支付金额：" + String.format("¥%.2f", paymentInfo.paymentAmount))
            payInfoText.append("\n付款时间：" + paymentInfo.paymentTime)
            if(StringUtils.hasText(paymentInfo.payWay)){
                payInfoText.append("\n支付方式：" + paymentInfo.payWay)
            }
            tvPayInfo?.text = payInfoText
        }
        // onClick strips this 5-character prefix "订单编号：" when copying, so a change to the prefix
        // needs the same change in the tvCopy branch.
        tvOrderNumber?.setText("订单编号：${orderNum}")
        // Each time line after the creation time is added only when its field is non-empty. The
        // refund request number reuses paymentInfo.trxOrderId and appears only under a refund
        // request time.
        val orderContent = StringBuilder()
        orderContent.append("订单类型：商家订单")
        orderContent.append("\n创建时间：" + data.gmtCreate)
        if (!TextUtils.isEmpty(data.stayRecTime)) {
            orderContent.append("\n发货时间：" + data.stayRecTime)
        }
        if (!TextUtils.isEmpty(data.receivedTime)) {
            orderContent.append("\n收货时间：" + data.receivedTime)
        }
        if (!TextUtils.isEmpty(data.iniRefundTime)) {
            orderContent.append("\n退款申请时间：" + data.iniRefundTime)
            if (!TextUtils.isEmpty(data.paymentInfo?.trxOrderId)) {
                orderContent.append("\n退款申请单号：" + data.paymentInfo?.trxOrderId)
            }
        }
        if (!TextUtils.isEmpty(data.refundTime)) {
            orderContent.append("\n退款完成时间：" + data.refundTime)
        }
        // The cancel time shows only for status "4", even when complateTime is set for other
        // statuses.
        if (data.orderStatus == "4" && !TextUtils.isEmpty(data.complateTime)) {
            orderContent.append("\n取消时间：" + data.complateTime)
        }

        if (StringUtils.hasText(data.deliveryWay)){
            orderContent.append("\n配送方式：" + data.deliveryWay)
        }

        tvOrderInfo?.text = orderContent
    }

    override fun onCancelSuccess() {
        // Posts "-1", the value updateOrderStatus treats as a reload signal, and then reloads
        // directly.
        EventBus.getDefault().post(OrderStatusEvent("-1"))
        loadOrderDetail()
    }

    override fun onRefundSuccess() {
        EventBus.getDefault().post(OrderStatusEvent("-1"))
        loadOrderDetail()
    }

    override fun showRefundState(success: Boolean) {
        if (success) {
            // On success, opens order confirmation for this order number so the user can buy
            // again. Otherwise a dialog says the product is off the shelf.
            ProductConfirmLauncher.openConfirmOrder(source = 3, orderNum = orderNum)
        } else {
            TextDialog(this, null).withMessage("商品目前已下架，无法再次下单").withConfirmText("我知道了").show()
        }
    }

    override fun openPayPage(payInfo: String) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("payInfo", payInfo)
        // onActivityResult checks for request code 1.
        startActivityForResult(intent, 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOrderStatus(event: OrderStatusEvent) {
        // Only "-1" triggers a reload; any other status value is ignored.
        if (event.orderStatus == "-1") {
            loadOrderDetail()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for request 1, whether the user paid or not, reloads the order and
        // notifies other subscribers with "-1".
        if (requestCode == 1) {
            EventBus.getDefault().post(OrderStatusEvent("-1"))
            loadOrderDetail()
        }
    }


    override fun onClick(v: View?) {
        if (v == tvBuyBack) {
            presenter?.checkCanBuyAgain(orderNum)
        } else if (v == tvCopy) {
            // Drops the first five characters, the "订单编号：" prefix set in showOrderDetail. For
            // "订单编号：A123" the copied text is "A123".
            copyToClipboard(tvOrderNumber.text.subSequence(5, tvOrderNumber.text.length).toString())
            ToastUtils.show("已复制到粘贴板")
        } else if (v == btnFirst) {
            // The action is chosen from the label showOrderDetail set, not from orderStatus, so
            // the label texts here and there must match exactly.
            when (btnFirst.text.toString()) {
                "取消订单" ->
                    cancelReasonDialog.show()
            }
        } else if (v == btnSecond) {
            // "立即支付" goes through presenter.requestPayInfo. The payment screen opens from
            // openPayPage once the presenter returns the pay info.
            when (btnSecond.text.toString()) {
                "确认收货" -> {
                    TextDialog(this, object : TextDialog.ButtonListener {
                        override fun onConfirm() {
                            // Runs only after the user confirms in the dialog; the cancel button
                            // does nothing.
                            presenter?.confirmReceipt(orderNum)
                        }

                        override fun onCancel() {
                        }

                    }).withTitle("提示").withMessage("确认收货？").withCancelText("取消").withConfirmText("确定").show()
                }
                "去评价" -> {
                    orderDetail?.let {
                        // orderType is parsed from the bean's text as an integer. The click does
                        // nothing until a bean has loaded.
                        OrderNavigator.startEvaluate(orderNum = orderNum, orderType = Integer.parseInt(it.orderType))
                    }
                }
                "立即支付" ->
                    presenter?.requestPayInfo(orderNum)
            }

        } else if (v == tvContactService) {
            // Logged-out users are sent to SMS login instead. An empty serviceUrl falls back to
            // the default web page; otherwise that URL opens in the routed web activity.
            if (AccountManager.isLoggedIn()) {
                if (TextUtils.isEmpty(orderDetail?.serviceUrl)) {
                    Navigator.openSroWebDefault()
                } else {
                    ARouter.getInstance().build("/home/HikWebActivity").withString("url", orderDetail?.serviceUrl).navigation()
                }
            } else {
                LoginRouter.openSmsLogin()
            }
        } else if (v == btnPhone) {
            if (orderDetail?.orderLogisticsInfo != null) {
                // Passes the logistics company and its contact number to the dial dialog.
                showCallDialog(orderDetail?.orderLogisticsInfo!!.logisticsCompany, orderDetail?.orderLogisticsInfo!!.contactMobile)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops a pending onFinish from calling loadOrderDetail after
        // destruction.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }


    /********************************* mvp实现 end  *****************************/

    /********************************* 实现方法 begin  *****************************/
    //拨打电话弹框
    private fun showCallDialog(company: String, phoneNumber: String) {
        val buffer = StringBuffer()
        buffer.append("拨打")
        buffer.append(company)
        buffer.append("电话")
        buffer.append(phoneNumber)
        buffer.append(",是否确认")
        val spannableString = SpannableString(buffer.toString())
        // Highlights only the phone number. "拨打" and "电话" are 2 characters each, so the number
        // starts at 4 + company.length; ",是否确认" is 5 characters, so the number ends at length − 5.
        // With company "ABC" and phone "123" the text has 15 characters and the span covers 7 to
        // 10, exactly "123".
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#3b82ff")), 4 + company.length, buffer.toString().length - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val dialog = ConfirmDialog(this, false)
        dialog.setRightText("确认")
        dialog.setLeftText("取消")
        dialog.setSpannableContent(spannableString, true)
        dialog.show()
        dialog.getLeftButton().setOnClickListener { dialog.dismiss() }
        dialog.getRightButton().setOnClickListener {
            val data = Uri.parse("tel:" + phoneNumber)
            // ACTION_DIAL opens the dialer with the number filled in, and the user still places
            // the call.
            val intent = Intent(Intent.ACTION_DIAL, data)
            startActivity(intent)
            dialog.dismiss()
        }
    }

    //复制到剪切板
    fun copyToClipboard(content: String) {
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current clipboard content with the plain text.
        cmb.setText(content)
    }

    /********************************* 实现方法 end  *****************************/
}
