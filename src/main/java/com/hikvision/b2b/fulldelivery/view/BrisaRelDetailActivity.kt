/*
 * Shows the detail of a full-delivery task, with a horizontal list of moment prizes, an
 * explanation list and a finish-record list, all fed by PrizeViewModel LiveData. initView starts
 * loading the task and its moment prizes for taskID and registers one observer for each LiveData,
 * and initData installs layout managers, lazily built adapters and click handlers. One lazily
 * created AlertDialog serves both prize products and prize vouchers, and its list adapter is
 * swapped before each showing. Clicks open a VIP web page, a reward payment dialog or a
 * finish-record screen, and shareTask builds a share dialog for the task.
 */
package com.hikvision.b2b.fulldelivery.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.server.config.ApiUrls
import app.recycler.adapter.SimpleListAdapter
import app.router.navigateWithJob
import com.hikvision.b2b.fulldelivery.adapter.MomentPrizeAdapter
import app.prize.request.PrizeViewModel

import app.brisarel.detail.ActionClickListener
import com.hikvision.b2b.fulldelivery.detail.AlertDialogFactory
import app.brisarel.detail.CountDownFactory
import app.brisarel.detail.ExplainAdapterProvider
import app.brisarel.detail.FinishClickListener
import app.brisarel.detail.FinishRecordAdapterProvider
import com.hikvision.b2b.fulldelivery.detail.FinishRecordNavigator
import app.brisarel.detail.BrisaRelBeanObserver
import com.hikvision.b2b.fulldelivery.detail.GrantPrizeObserver
import com.hikvision.b2b.fulldelivery.detail.MomentPrizeAdapterFactory
import com.hikvision.b2b.fulldelivery.detail.MomentPrizeListObserver
import com.hikvision.b2b.fulldelivery.detail.PrizeVouchersObserver
import com.hikvision.b2b.fulldelivery.detail.TaskStatusObserver
import app.brisarel.detail.RecyclerViewProvider
import app.brisarel.detail.RewardPayDetailDialog
import app.brisarel.detail.RewardProductListFactory
import app.brisarel.detail.RewardVoucherListFactory
import app.brisarel.detail.RewardsViewProvider
import com.hikvision.b2b.fulldelivery.detail.FinishRecordClickHandler
import app.brisarel.detail.TaskIdProvider
import com.hikvision.b2b.fulldelivery.detail.TaskPrizeProductsObserver
import app.brisarel.detail.TextViewProvider
import app.brisarel.detail.ViewModelFactoryProvider
import app.brisarel.detail.ViewModelStoreProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.share.ShareDialog
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.OrderListBean
import com.hikvision.b2b.bean.PrizeVoucherBean
import com.hikvision.b2b.bean.TaskPrizeProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlinx.android.synthetic.main.b2b_activity_brisarel_detail.*

@Route(path = "/b2b/FullDeliveryDetailActivity")
class BrisaRelDetailActivity : BaseMVVMActivity<PrizeViewModel>(), View.OnClickListener {
    // Resolved by TaskIdProvider on first use; initView passes it to both load calls.
    val taskID by lazy(TaskIdProvider(this))
    // The dialog, its view, its recycler view and its title are each created on first access, and
    // both prize dialogs share them.
    internal val alertDialog: AlertDialog by lazy(AlertDialogFactory(this))
    internal val dialogView by lazy(RewardsViewProvider(this))
    // Nullable, so when the provider yields null the adapter swap and the title update are skipped
    // without error.
    private val dialogRecyclerView: RecyclerView? by lazy(RecyclerViewProvider(this))
    private val dialogTitle: TextView? by lazy(TextViewProvider(this))
    internal val prizeVoucherAdapter: SimpleListAdapter<PrizeVoucherBean> by lazy(
        RewardVoucherListFactory(this)
    )
    internal val prizeProductAdapter: SimpleListAdapter<TaskPrizeProductBean> by lazy(
        RewardProductListFactory(this)
    )
    internal val mMomentPrizeAdapter: MomentPrizeAdapter by lazy(MomentPrizeAdapterFactory(this))
    // Starts at 0 and is public and mutable, so code outside this class can set it.
    var remainingMillis: Long = 0
    // Lazy, so onDestroy's cancel call creates the timer if nothing used it before.
    internal val timer: CountDownTimer by lazy(CountDownFactory(this))
    // A shared function value, not an instance tied to this activity.
    val itemClickListener: (view: View, position: Int) -> Unit = FinishRecordClickHandler

    // ViewModelLazy creates PrizeViewModel through the given store and factory the first time vm
    // is read.
    override fun createViewModelLazy(): Lazy<PrizeViewModel> {
        val factoryProducer = ViewModelFactoryProvider(this)
        return ViewModelLazy(
            PrizeViewModel::class,
            ViewModelStoreProvider(this),
            factoryProducer
        )
    }

    override fun getLayout(): Int {
        return R.layout.b2b_activity_brisarel_detail
    }


    override fun initData() {
        val bar = headerBar
        bar.setTitle(getString(R.string.brisarel_detail_activity))
        bar.setMenuImage(R.drawable.b2b_ic_share_black)
        bar.setBackListener(FinishClickListener(this))
        bar.setMenuListener(ActionClickListener(this))
        // Moment prizes scroll horizontally; the explanation and finish-record lists are vertical.
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = mMomentPrizeAdapter
        rvTask.layoutManager = LinearLayoutManager(this)
        // explainAdapter and finishRecordAdapter are declared further down and are built here on
        // first access.
        rvTask.adapter = explainAdapter
        rvFinishRecording.layoutManager = LinearLayoutManager(this)
        rvFinishRecording.adapter = finishRecordAdapter
        // The array is typed View? and uses safe calls, so a missing view is skipped instead of
        // failing.
        arrayOf<View?>(llVIP, tvMoney, tvFinishRecord).forEach { it?.setOnClickListener(this) }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Loading starts before the observers attach; LiveData still hands its latest value to an
        // observer when observe is called.
        vm.loadBrisaRel(taskID)
        vm.loadMomentPrizes(taskID)
        vm.brisaRel.observe(this, BrisaRelBeanObserver(this))
        vm.momentPrizeList.observe(this, MomentPrizeListObserver(this))
        vm.taskStatus.observe(this, TaskStatusObserver(this))
        vm.prizeVouchers.observe(this, PrizeVouchersObserver(this))
        vm.taskPrizeProducts.observe(this, TaskPrizeProductsObserver(this))
        // GrantPrizeObserver is passed as a shared object rather than built with the activity.
        vm.grantPrize.observe(this, GrantPrizeObserver)
    }

    // The dialog is shown right after the request is sent, without waiting for it to finish.
    fun showPrizeProductDialog(taskID: Int) {
        vm.loadTaskPrizeProducts(taskID)
        dialogRecyclerView?.adapter = prizeProductAdapter
        alertDialog.show()
    }

    // Same flow as for products but with the voucher adapter, so whichever method ran last decides
    // what the shared dialog lists.
    fun showPrizeVoucherDialog(taskID: Int) {
        vm.loadPrizeVouchers(taskID)
        dialogRecyclerView?.adapter = prizeVoucherAdapter
        alertDialog.show()
    }

    internal fun setDialogTitle(title: SpannableString) {
        // Skipped when the dialog has no title view.
        dialogTitle?.text = title
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view or an unmatched id runs no branch, but the click is still tracked below.
        when (v?.id) {
            R.id.llVIP -> openVipPage()
            // task is null while brisaRel holds no value, and the dialog gets it unchanged.
            R.id.tvMoney -> RewardPayDetailDialog(this, vm.brisaRel.value?.task).show()
            R.id.tvFinishRecord -> navigateWithJob("/home/FinishRecordActivity", FinishRecordNavigator(this))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openVipPage() {
        // Both strings are added to the route as extras before navigation() runs.
        ARouter.getInstance().build("/home/HikWebActivity").run {
            withString("url", ApiUrls.memberIntroUrl)
            withString("title", "VIP介绍")
            navigation()
        }
    }

    internal val finishRecordAdapter: SimpleListAdapter<OrderListBean> by lazy(FinishRecordAdapterProvider(this))
    internal val explainAdapter: SimpleListAdapter<String> by lazy(ExplainAdapterProvider(this))

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after the base teardown so the countdown stops calling back.
        timer.cancel()
    }

    internal fun shareTask() {
        // For example, tvPayAll showing 100 and three moment prizes gives "任务金额:¥100;目标奖励:3个:",
        // and a null prize list counts as 0.
        val content = "我在示例商城上发现一个满送活动,赶快来参加。任务金额:¥" +
                "${tvPayAll.text};目标奖励:${mMomentPrizeAdapter.dataList?.size ?: 0}个:"
        // The task id becomes the id query parameter of the share link.
        val url = ApiUrls.wechatBaseUrl + "mallshare/#/progressTask?id=$taskID"
        val shareMainDialog = ShareDialog(this)
        // The arguments are the url, an empty string, the content text and the taskIcon intent
        // extra, which is null when the intent lacks it.
        shareMainDialog.initShareWebPageContent(
            url,
            "",
            content,
            intent.getStringExtra("taskIcon")
        )
        shareMainDialog.show()
    }
}
