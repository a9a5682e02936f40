/*
 * Shows a bottom payment sheet with an amount, two payment-method icons and a confirm button, and
 * starts the payment request for an order. show stores the order number, writes the amount and
 * dims the host Activity, and onDismiss restores full opacity. Confirm with the Alipay icon
 * selected dismisses the sheet and calls submitOrder(1), which fetches pay data from DepositApi
 * and hands it to an AlipayTask run by PaymentManager. Progress goes back through Listener:
 * onRequestStart first, then onError or onOrderCreated, and later onPaySuccess or onError from the
 * task. The Context must be an Activity, because the alpha calls and AlipayTask cast it.
 */
package app.databinding2.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.aop.R

import app.deposit.DepositApi
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.databinding2.payment.AlipayTask
import app.databinding2.payment.PaymentManager
import app.support.nav.task.DisplayUtils
import app.ui.callbacks.toast.ToastUtils

class PayPopupWindow(private val mContext: Context, private val parent: View, private val listener: Listener?) : PopupWindow(mContext),
    PopupWindow.OnDismissListener, View.OnClickListener {

    private val TAG = "PayPopupWindow"

    private var orderNo: String? = null

    private var amountText: TextView? = null
    private var closeButton: ImageView? = null
    private var alipayIcon: ImageView? = null
    private var wechatIcon: ImageView? = null
    private var confirmButton: Button? = null
    fun getListener(): Listener? {
        return listener
    }

    fun getContext(): Context {
        return mContext
    }

    /**
     * Builds a full-width sheet that closes on a tap outside it. This class is its own dismiss
     * listener, so the dim is undone however the sheet closes.
     */
    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_pay, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        contentView = view
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.PopWinBottomAnim
        isOutsideTouchable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setOnDismissListener(this)

        amountText = view.findViewById<TextView>(R.id.tv_amount)
        closeButton = view.findViewById<ImageView>(R.id.ivClose)
        alipayIcon = view.findViewById<ImageView>(R.id.iv_alipay)
        wechatIcon = view.findViewById<ImageView>(R.id.iv_wechat)
        confirmButton = view.findViewById<Button>(R.id.bt_ensure)

        // Alipay is the default choice, and the two icons act as a pair: selecting one clears the
        // other.
        alipayIcon?.isSelected = true
        closeButton?.setOnClickListener(this)
        alipayIcon?.setOnClickListener(this)
        wechatIcon?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            closeButton -> {
                dismiss()
            }

            alipayIcon -> {
                wechatIcon?.isSelected = false
                alipayIcon?.isSelected = true
            }

            wechatIcon -> {
                wechatIcon?.isSelected = true
                alipayIcon?.isSelected = false
            }

            // Only the Alipay path goes on; with the other icon selected, the click is ignored.
            confirmButton -> {
                if (alipayIcon!!.isSelected) {
                    dismiss()
                    submitOrder(1)
                }

            }
        }
    }

    override fun onDismiss() {
        DisplayUtils.setWindowAlpha(mContext as Activity, 1.0f)
    }

    /**
     * payType 1 is the only type that onSuccess acts on. orderNo is set by show, so calling this
     * before a successful show throws on the non-null assertion.
     */
    fun submitOrder(payType: Int) {
        listener?.onRequestStart()
        DepositApi.getService().getPayData(orderId = orderNo!!, type = payType)
            .compose(RxSchedulers.schedulers())
            .subscribe(object : BaseObserver<String>(null) {
                override fun onFail(response: BaseResponse<String>) {
                    listener?.onError(response.message)
                }

                override fun onSuccess(response: BaseResponse<String>) {
                    if (payType == 1) { //支付宝支付
                        // response.data is passed unchanged to AlipayTask as its order info and
                        // may be null.
                        val orderInfo: String? = response.data
                        val task = AlipayTask(mContext as Activity, orderInfo)
                        task.setCallback(object : AlipayTask.AlipayCallback {

                            override fun onSuccess(resultInfo: String?) {
                                listener?.onPaySuccess()
                            }

                            override fun onProcessing(resultInfo: String?) {

                            }

                            override fun onCancel(resultInfo: String) {
                                listener?.onError("取消支付")
                            }
                        })
                        PaymentManager.getInstance().submit(task)
                        // onOrderCreated is reported as soon as the task is submitted, not when
                        // payment finishes; the outcome arrives through the task callbacks above.
                        listener?.onOrderCreated()
                    }
                }
            })
    }

    /**
     * A null or empty orderNo only shows a toast and leaves the sheet closed. The amount is
     * concatenated as a Double, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0. If the sheet is
     * already open, only the order number and amount change, and the dim is applied just once.
     */
    fun show(orderNo: String?, amount: Double) {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showShort("订单不存在")
            return
        }
        this.orderNo = orderNo
        amountText?.text = "¥" + amount
        if (!isShowing) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            DisplayUtils.setWindowAlpha(mContext as Activity, 0.66f)
        }
    }


    /**
     * onError receives either the server's failure message or a fixed text when the payment is
     * cancelled.
     */
    interface Listener {
        fun onRequestStart()
        fun onOrderCreated()
        fun onPaySuccess()
        fun onError(message: String?)
    }
}
