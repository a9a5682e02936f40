/*
 * Screen that lists VIP deposit tiers and starts a deposit for the chosen one. onViewCreated wires
 * the pay button, spacing and adapter, then asks the presenter for the list. The presenter's
 * subscribers call back into showVipList, showError or showPayResult. selectedVipId is the shared
 * state: it is preset to the first tier on load, changed by item taps and read by the pay button.
 */
package deposit.vip.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseMvpFragment
import app.recycler.listener.OnItemClickListener
import app.ui.callbacks.toast.ToastUtils
import app.deposit.DepositNavigator
import app.databinding2.widget.PayPopupWindow
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositPay
import com.hikvision.security.support.bean.DepositVip

class DepositVipFragment : BaseMvpFragment<DepositView, DepositVipPresenter>(), View.OnClickListener,
    OnItemClickListener, DepositView, PayPopupWindow.Listener {

    /**
     * Created in onViewCreated before the list is requested, so it is set by the time showVipList
     * runs.
     */
    private var adapter: VipGradeAdapter? = null
    /**
     * Id of the chosen tier; -1 means none, which blocks payment in onClick.
     */
    private var selectedVipId = -1
    /**
     * Created on the first payment result and reused for every later one.
     */
    private var payDialog: PayPopupWindow? = null

    override fun initView(view: View) {

    }

    override fun onPaySuccess() {
        DepositNavigator.openWxPayResult(resultCode = 0, resultType = 1)
    }

    override fun onRequestStart() {
        showLoading("支付中...")
    }

    override fun onOrderCreated() {
        hideLoading()
    }

    override fun showPayResult(result: DepositPay?) {
        // Builds the popup once, anchored to the root frame, so repeated payments share one
        // window.
        if (payDialog == null) {
            val payDialog = PayPopupWindow(context!!, view!!.findViewById<FrameLayout>(R.id.root), this)
            this.payDialog = payDialog
        }
        // Requires a non-null result carrying an amount, since the !! throws otherwise; a null
        // order id is passed on as is.
        payDialog?.show(result?.orderId, result?.amount!!)
    }

    override fun showError(message: String?) {
        // Only the empty view changes here; the list and pay button keep whatever visibility they
        // already had.
        view?.findViewById<EmptyStatusView>(R.id.empty)?.showMessage(message)
        view?.findViewById<EmptyStatusView>(R.id.empty)?.visibility = View.VISIBLE
    }

    override fun showVipList(result: List<DepositVip>) {
        // Preselecting the first tier lets the user pay without tapping; with an empty list,
        // selectedVipId keeps its previous value.
        if (result.isNotEmpty()) {
            result[0].selected = true
            selectedVipId = result[0].id
        }
        adapter?.setData(result)
        // An empty list ends with the fixed message; otherwise the empty view is hidden and the
        // list and button are shown.
        if (adapter?.dataCount() == 0) {
            showError("无数据")
        } else {
            view?.findViewById<EmptyStatusView>(R.id.empty)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.rlGrade)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.btnPay)?.visibility = View.VISIBLE
        }
    }

    override fun createPresenter(): DepositVipPresenter = DepositVipPresenter()

    override fun getLayoutId(): Int = R.layout.fragment_deposit_vip

    override fun onClick(v: View?) {
        when (v) {
            // Matches the clicked view by identity against the pay button; any other view does
            // nothing.
            view?.findViewById<Button>(R.id.btnPay) -> {
                if (selectedVipId == -1) {
                    ToastUtils.showMessage("请先选择VIP")
                } else {
                    presenter?.pay(selectedVipId)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnPay).setOnClickListener(this)
        view.findViewById<RecyclerView>(R.id.rlGrade).addItemDecoration(
            GradeSpacingDecoration(
                context!!
            )
        )
        adapter = VipGradeAdapter(context!!, this)
        view.findViewById<RecyclerView>(R.id.rlGrade).adapter = adapter
        // Requested last so the adapter exists when the result arrives.
        presenter?.loadVipList()
    }

    override fun onError(message: String?) {
        // Toasts the message, unlike showError, which writes into the empty view.
        ToastUtils.showMessage(message)
    }

    override fun onItemClick(view: View, position: Int) {
        // -1 is the position a holder reports when it is no longer bound, so such clicks are
        // ignored.
        if (position == -1) {
            return
        }
        selectedVipId = (adapter as VipGradeAdapter).getItem(position).id
        // Marks only the tapped tier: tapping position 2 of 4 leaves the flags false, false, true,
        // false.
        for (i in 0 until (adapter as VipGradeAdapter).dataCount()) {
            (adapter as VipGradeAdapter).getItem(i).selected = i == position
        }
        // Rebinds every row so each status icon matches its new flag.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
