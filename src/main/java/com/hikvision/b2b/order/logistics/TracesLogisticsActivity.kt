/*
 * Shows the logistics records passed in through the intent as a list and offers dialogs for
 * phoning a number and confirming receipt of goods. initData reads the extras and builds the
 * adapter, handing it the order status and a click handler built around this activity. initView
 * then subscribes to the view model's track detail data. Each dialog button gets its own listener
 * object, given the dialog and, where needed, the phone number or the booking number and remark.
 * selectedPosition, data and loading are internal rather than private, so other classes in the
 * same module can reach them.
 */
package com.hikvision.b2b.order.logistics

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import order.logistics.ui.AppViewModelFactoryProvider
import order.logistics.ui.CallPhoneClickListener
import order.logistics.ui.FinishActivityClickListener
import order.logistics.ui.LogisticsItemClickHandler
import order.logistics.ui.LogisticsRecordsAdapter
import order.logistics.ui.LogisticsTrackViewModel
import order.logistics.ui.DialogCloseClickListener
import order.logistics.ui.DialogDismissClickListener
import order.logistics.ui.TakeGoodsClickListener
import order.logistics.ui.LoadingDialogFactory
import order.logistics.ui.TrackDetailStateObserver
import order.logistics.ui.ViewModelStoreProvider
import app.ui.decoration.VerticalSpaceDecoration
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.LogisticsTrackDetailBean
import com.hikvision.b2b.order.bean.LogisticRecordsBean
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.b2b_activity_traces_logistics.*

@Route(path = "/b2b/TracesLogisticsActivity")
class TracesLogisticsActivity : BaseMVVMActivity<LogisticsTrackViewModel>() {

    internal var selectedPosition: Int = 0
    // Assigned only in initData, and reading it earlier throws
    // UninitializedPropertyAccessException.
    internal lateinit var data: ArrayList<LogisticRecordsBean>

    lateinit var adapter: LogisticsRecordsAdapter

    private var logisticsNum: String? = null
    private var logisticsCode: String? = null
    private var logisticsName: String? = null

    // The dialog is built by LoadingDialogFactory on first access, not when the activity is
    // created.
    internal val loading: LoadingDialog by lazy(LoadingDialogFactory(this))

    override fun getLayout(): Any = R.layout.b2b_activity_traces_logistics

    override fun createViewModelLazy(): Lazy<LogisticsTrackViewModel> {
        // The store and factory providers both wrap this activity, and the view model is resolved
        // only when vm is first read.
        return ViewModelLazy(LogisticsTrackViewModel::class, ViewModelStoreProvider(this), AppViewModelFactoryProvider(this))
    }

    override fun initData() {

        // Each extra is null when absent, and these three values are only logged here.
        logisticsNum = intent.getStringExtra("logisticsNum")
        logisticsCode = intent.getStringExtra("logisticsCode")
        logisticsName = intent.getStringExtra("logisticsName")
        Logger.t("TracesLogisticsActivity").d("logisticsNum:${logisticsNum}")
        Logger.t("TracesLogisticsActivity").d("logisticsCode:${logisticsCode}")
        Logger.t("TracesLogisticsActivity").d("logisticsName:${logisticsName}")
        // The intent must carry this list, because a missing extra returns null and the assignment
        // to the non-null property then throws.
        this.data = intent.getParcelableArrayListExtra("logistics_record_key")
        // Falls back to 0 when the caller passes no status.
        val status = intent.getIntExtra("order_status_key", 0)
        headerBar.setBackListener(FinishActivityClickListener(this))
        rv.addItemDecoration(VerticalSpaceDecoration(8f, true))
        val records = data
        val clickHandler = LogisticsItemClickHandler(this)
        adapter = LogisticsRecordsAdapter(records, status, clickHandler)
        rv.adapter = adapter
    }

    override fun initView() {
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop after it is destroyed.
        vm.getTrackDetail().observe(this, TrackDetailStateObserver<LogisticsTrackDetailBean>(this))

    }

    fun showTrackDetail(detail: LogisticsTrackDetailBean) {
    }

    internal fun showCallDialog(phoneNum: String) {
        val msg = "是否确认拨打电话？\n$phoneNum"

        val spStr = SpannableString(msg).apply {
            // The prompt before the line break is 9 characters, so the blue span starts at the
            // break and covers the number. For example, "12345" gives length 15 and a span of
            // 9..15.
            setSpan(ForegroundColorSpan(Color.parseColor("#1585ff")), 9, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        ConfirmDialog(this, false).apply {
            // Back presses and outside touches cannot close the dialog, so only its two buttons
            // end it.
            setCancelable(false)
            setRightText("确认")
            setLeftText("取消")
            setSpannableContent(spStr, true)
            show()
            leftButton.setOnClickListener(DialogCloseClickListener(this))
            rightButton.setOnClickListener(CallPhoneClickListener(this, phoneNum))
        }
    }

    internal fun showConfirmReceiptDialog(bookNo: String, remark: String) {
        ConfirmDialog(this, false).apply {
            setCancelable(false)
            setRightText("确认")
            setLeftText("取消")
            setContent("是否确认收货?", true)
            show()
            leftButton.setOnClickListener(DialogDismissClickListener(this))
            // Inside apply, this is the dialog, so the listener receives both the activity and the
            // dialog along with the booking data.
            rightButton.setOnClickListener(TakeGoodsClickListener(this@TracesLogisticsActivity, this, bookNo, remark))
        }
    }
}
