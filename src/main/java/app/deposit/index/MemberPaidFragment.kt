/*
 * Shows the member's deposit summary. On view creation it asks DepositIndexPresenterImpl for the
 * index, whose callback answers through showDepositIndex or showError. showDepositIndex stores the
 * result, then fills either the latest payment card or an empty state, the tier details and the
 * refund button. onClick later reads that stored result.
 */
package app.deposit.index

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deposit.DepositNavigator
import app.dialog.TextDialog
import app.mvp.BaseMvpFragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositIndex
import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity
import com.hikvision.security.support.deposit.memberindex.MemberIndexActivity
import base.date.DateUtils

class MemberPaidFragment : BaseMvpFragment<DepositIndexView, DepositIndexPresenterImpl>(),
    DepositIndexView, View.OnClickListener {

    override fun initView(mRootView: View) {
    }

    /**
     * Null until the first successful load; onClick reads operateStatus, orderId, refundId and
     * remark from it.
     */
    private var depositIndex: DepositIndex? = null

    override fun createPresenter(): DepositIndexPresenterImpl {
        return DepositIndexPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_member_paid
    }

    /**
     * 展示充值首页
     */
    override fun showDepositIndex(depositIndex: DepositIndex?) {
        this.depositIndex = depositIndex
        // The card appears only when a newest payment exists and its amount is not 0.0; a null
        // amount passes too, since null != 0.0.
        if (depositIndex?.newest_bail != null && depositIndex.newest_bail?.amount !=0.0) {
            view?.findViewById<LinearLayout>(R.id.lyEmpty)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.clBail)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tvRecordTitle)?.text = ""
            view?.findViewById<TextView>(R.id.tvPayWay)?.text = depositIndex.newest_bail?.transactionTypeStr
            view?.findViewById<TextView>(R.id.tvPayMoney)?.text = "¥${depositIndex.newest_bail?.amount}"
            view?.findViewById<TextView>(R.id.tvReceiptMoney)?.text = depositIndex.newest_bail?.statusStr?.replace(
                "",
                ""
            )
            // Parsed once and reused for both the date and the time text.
            val parseDefaultDate = DateUtils.parseDefaultDate(depositIndex.newest_bail?.updateDate)
            view?.findViewById<TextView>(R.id.tvRecordDate)?.text = DateUtils.formatDateSafe(
                parseDefaultDate,
                ""
            )
            view?.findViewById<TextView>(R.id.tvRecordTime)?.text = DateUtils.formatDateSafe(
                parseDefaultDate,
                ""
            )
        } else {
            // No payment record, or a zero amount: show the empty layout and hide the card.
            view?.findViewById<LinearLayout>(R.id.lyEmpty)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.clBail)?.visibility = View.GONE
        }
        view?.findViewById<TextView>(R.id.tvName)?.text = depositIndex?.bailVip?.name

        view?.findViewById<TextView>(R.id.tvMoney)?.text = String.format("", depositIndex?.bailVip?.amount)
        view?.findViewById<TextView>(R.id.tvDesc)?.text = depositIndex?.bailVip?.remark
        // The question icon gets its listener only here, so before the first load a tap on it does
        // nothing.
        view?.findViewById<ImageView>(R.id.ivQuestion)?.setOnClickListener(this)
        val btnRefund = view?.findViewById<Button>(R.id.btnRefund)
        // operateStatus picks the refund button state; null or values outside 0 to 4 leave the
        // button as it was. Statuses 1 and 3 enable it, and onClick maps them to a refund
        // application or a refund result.
        when (depositIndex?.operateStatus) {
            // Status 0 asks the hosting MemberIndexActivity to refresh its data instead of
            // changing the button.
            0 -> (activity as MemberIndexActivity).refreshData()
            1 -> {
                btnRefund?.isEnabled = true
                btnRefund?.text = ""
                btnRefund?.visibility = View.VISIBLE
            }
            2 -> {
                btnRefund?.isEnabled = false
                btnRefund?.text = ""
                btnRefund?.visibility = View.INVISIBLE

            }
            3 -> {
                btnRefund?.isEnabled = true
                btnRefund?.text = ""
                btnRefund?.visibility = View.VISIBLE
            }
            4 -> btnRefund?.visibility = View.INVISIBLE
        }
    }

    /**
     * 展示异常
     */
    override fun showError(message: String?) {
        // Only the error view is revealed; the record card and the empty layout keep their
        // previous visibility.
        view?.findViewById<EmptyStatusView>(R.id.empty)?.visibility = View.VISIBLE
        view?.findViewById<EmptyStatusView>(R.id.empty)?.showMessage(message)
    }
    /**
     * Public entry for reloading; does nothing when the presenter is null.
     */
    fun loadData(showLoading: Boolean) {
        presenter?.loadIndex(showLoading)
    }


    /**
     * Registers click listeners, then starts the first load with the loading indicator requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.clPayRecord)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.btnRefund)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ivCloseHorn)?.setOnClickListener(this)
        loadData(true)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by comparing it with fresh findViewById lookups, so each branch
        // applies only to that exact view instance.
        when (view) {
            this.view?.findViewById<ConstraintLayout>(R.id.clPayRecord) -> {
                //充值记录
                startActivity(Intent(context, DepositRecordActivity::class.java))
            }
            // The refund button reacts only to status 1 (refund application for the latest order)
            // or 3 (refund result for its refund id); with no loaded data nothing happens.
            this.view?.findViewById<Button>(R.id.btnRefund) -> {
                //退款申请页、退款详情页
                when (depositIndex?.operateStatus) {
                    1 -> {
                        DepositNavigator.openRefundApplicationForOrder(
                            orderId = depositIndex?.newest_bail?.orderId!!
                        )
                    }
                    3 -> {
                        DepositNavigator.openRefundResult(
                            refundId = depositIndex?.newest_bail?.refundId!!
                        )
                    }
                }

            }
            this.view?.findViewById<ImageView>(R.id.ivQuestion) -> {
                //缴纳保证金问题
                val dialog = TextDialog(context!!, null)
                val content = depositIndex?.bailVip?.remark
                dialog
                        .withTitle("")
                        .withMessage(content)
                        .withConfirmText("")
                        .show()
            }

            this.view?.findViewById<ImageView>(R.id.ivCloseHorn) -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
