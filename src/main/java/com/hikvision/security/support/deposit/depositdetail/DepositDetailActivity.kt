/*
 * Shows a deposit's details and lets the user start or follow a refund from them. initView reads
 * an "orderId" intent extra and asks the presenter to load that deposit. The results arrive
 * through the view callbacks showDetail and showError. showDetail keeps the loaded detail in
 * depositDetail, and onClick reads it to decide where the status row and refund button navigate.
 */
package com.hikvision.security.support.deposit.depositdetail

import android.text.TextUtils
import android.view.View
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositDetail
import app.deposit.DepositNavigator
import app.deposit.detail.DepositDetailCloseListener
import app.deposit.detail.DepositDetailPresenterImpl
import app.deposit.detail.DepositDetailView
import kotlinx.android.synthetic.main.activity_deposit_detail.*

class DepositDetailActivity :
    BaseActivity<DepositDetailView, DepositDetailPresenterImpl>(),
    View.OnClickListener, DepositDetailView {
    // Null until showDetail runs, so clicks made before the detail is loaded do nothing.
    var depositDetail: DepositDetail? = null

    override fun showDetail(detail: DepositDetail?) {
        depositDetail = detail
        // Every listed status hides flRefund and placeHolder. Statuses 1 and 3 also relabel the
        // refund button, while 2 and 4 keep its text. Any other value, including null, leaves both
        // views as they were.
        when (detail?.operateStatus) {
            1 -> {
                flRefund?.visibility = View.GONE
                placeHolder?.visibility= View.GONE
                btnRefund?.text = "退费并注销VIP"
            }
            2 -> {
                flRefund?.visibility = View.GONE
                placeHolder?.visibility= View.GONE
            }
            3 -> {
                flRefund?.visibility = View.GONE
                placeHolder?.visibility= View.GONE
                btnRefund?.text = "重新申请注销退款"
            }
            4 -> {
                flRefund?.visibility = View.GONE
                placeHolder?.visibility= View.GONE
            }
        }
        tvVipName?.text = detail?.vipName
        tvAmount?.text = detail?.bail?.receiptAmount.toString()
        tvStatusStr?.text = detail?.statusStr
        tvTransactionTypeStr?.text = detail?.bail?.transactionTypeStr
        val cartNum = detail?.bail?.cartNum
        // The card-number row is hidden when the number is null or empty, so a missing detail or
        // bail hides it too.
        if (cartNum.isNullOrEmpty()) {
            lyCartNum.visibility = View.GONE
        } else {
            tvCartNum?.text = cartNum
            lyCartNum.visibility = View.VISIBLE
        }
        tvOrderTitle?.text = detail?.bail?.orderTitle
        tvDataDate?.text = detail?.bail?.dataDate
        tvPayDate?.text = detail?.bail?.payDate
        tvRemark?.text = detail?.bail?.remark
        tvYxqStartDate?.text = detail?.bail?.yxqStartDate
        tvYxqEndDate?.text = detail?.bail?.yxqEndDate
        tvOrderId?.text = detail?.bail?.orderId
        tvFinanceId?.text = detail?.bail?.financeId

        // The refund section is shown only when the detail carries a refund record. All refund
        // rows are filled from that record.
        val refund = detail?.refund
        if (refund != null) {
            lyRefund?.visibility = View.VISIBLE
            tvRefundDataDate?.text = refund.dataDate
            tvRefundStatusStr?.text = refund.statusStr
            tvOpenBank?.text = refund.openBank
            tvReceiptCardId?.text = refund.cartNum
            // An amount of exactly 0.0 hides the money row. Otherwise the Double is appended to
            // the currency sign, so 12.5 shows as "¥12.5".
            if (refund.receiptAmount == 0.0) {
                lyRefundMoney?.visibility = View.GONE
            } else {
                lyRefundMoney?.visibility = View.VISIBLE
                tvReceiptMoney?.text = "¥" + refund.receiptAmount
            }
            // The refund time row appears only when payDate is neither null nor empty.
            if (refund.payDate.isNullOrEmpty()) {
                lyRefundTime?.visibility = View.GONE
            } else {
                lyRefundTime?.visibility = View.VISIBLE
                tvReceiptTime?.text = refund.payDate
            }
        } else {
            lyRefund?.visibility = View.GONE
        }
    }

    // Shows the empty view with the message on top of the screen, without clearing fields from an
    // earlier showDetail.
    override fun showError(message: String?) {
        empty?.visibility = View.VISIBLE
        empty?.showMessage(message)
    }

    override fun onClick(v: View?) {
        if (v == lyStatus) {
            // Does nothing if the detail, its bail or the refundId has not been loaded.
            depositDetail?.bail?.refundId?.let { DepositNavigator.openRefundResult(refundId = it) }
        } else if (v == btnRefund) {
            // Both the detail and its bail must be loaded before the button can navigate.
            if (depositDetail == null || depositDetail?.bail == null) {
                return
            }
            // Status 1 starts a refund application for the order, and 3 reopens the existing
            // refund's result. Any other status ignores the click.
            when (depositDetail?.operateStatus) {
                1 -> DepositNavigator.openRefundApplicationForOrder(orderId = depositDetail?.bail?.orderId!!)
                3 -> DepositNavigator.openRefundResult(refundId = depositDetail?.bail?.refundId!!)
            }
        }
    }

    override fun initView() {
        header.setTitle(getString(R.string.payee_deposit))
        header.setBackListener(DepositDetailCloseListener(this))
        lyStatus.setOnClickListener(this)
        btnRefund.setOnClickListener(this)
        // The detail is requested only when the intent carries a non-empty "orderId". Without one,
        // the screen stays unfilled.
        val orderId = intent.getStringExtra("orderId")
        if (!TextUtils.isEmpty(orderId)) {
            presenter?.loadDetail(orderId!!)
        }
    }

    override fun createPresenter(): DepositDetailPresenterImpl {
        return DepositDetailPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_detail
    }
}
