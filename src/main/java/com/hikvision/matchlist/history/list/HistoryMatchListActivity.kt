/*
 * Shows the user's existing match lists in a pull-to-refresh RecyclerView driven by HistoryAdapter
 * and HistoryPresenter. Every onResume asks the presenter to reload, and onHistoryLoaded either
 * fills the adapter or swaps in an empty or error status view. Deleting starts at
 * showDeleteDialog, and showResult reports the outcome; on success it drops the row at
 * selectedPosition and shows the empty view if nothing is left. The empty view's action opens the
 * current match list, and a cancelled result carrying data from that screen is passed straight
 * back to this screen's caller.
 */
package com.hikvision.matchlist.history.list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.ConfirmDialog
import app.ui.decoration.VerticalSpaceDecoration
import app.ui.callbacks.toast.ToastUtils
import app.router.startActivityByARouter
import app.matchlist.history.ui.BackClickListener
import app.matchlist.history.ui.ConfirmClickListener
import app.matchlist.history.ui.CurrentFlagProvider
import app.matchlist.history.ui.HistoryAdapter
import app.matchlist.history.ui.HistoryPresenter
import app.matchlist.history.ui.HistoryView
import app.matchlist.history.ui.ItemClickListener
import app.matchlist.history.ui.ItemLongClickListener
import app.matchlist.history.ui.LoadingDialogProvider
import app.matchlist.history.ui.ProductExtractor
import app.matchlist.history.ui.RefreshHandler
import app.matchlist.history.ui.RetryClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.matchlist.R
import com.hikvision.matchlist.bean.HistoryListItemBean
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.activity_history_match_list.*

@Route(path = "/matchlist/HistoryMatchListActivity")
class HistoryMatchListActivity : BaseActivity<HistoryView,HistoryPresenter>(),
    HistoryView,EmptyStatusView.OnActionClickListener{

    private lateinit var mHistoryMatchListAdapter:HistoryAdapter
    // Holds the last non-empty list from onHistoryLoaded. It stays null until one arrives and is
    // not reset by later empty loads, which is how an empty reload knows the adapter still holds
    // old rows.
    var historyList:List<HistoryListItemBean>? = null
    // This is public and starts at 0, so it must hold the chosen row before showResult(true) runs,
    // because checkEmptyList removes exactly this index.
    var selectedPosition:Int = 0
    // Request code for the current-list screen; onActivityResult reacts only to results carrying
    // it.
    val currentListRequestCode = 1

    override fun onRetry() {
        // Runs when the empty status view's action button is pressed, because this activity is
        // passed as that view's listener in both empty-list branches.
        startActivityByARouter("/matchlist/CurrentMatchListActivity", currentListRequestCode)
    }

    override fun getLayoutId(): Int =R.layout.activity_history_match_list

    private val mCommodityBean by lazy(ProductExtractor(this))
    private val mIsCurrent by lazy (CurrentFlagProvider(this))
    val mCloudLoading by lazy(LoadingDialogProvider(this))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancel that carries data is forwarded: the same Intent goes back to this
        // activity's caller and the screen closes. A plain back press from the current list has
        // null data and leaves this screen open.
        if(requestCode == currentListRequestCode
            && resultCode == Activity.RESULT_CANCELED
            && data !=null){
            setResult(Activity.RESULT_CANCELED,data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mHistoryMatchListAdapter.getDataCount() > 0) mHistoryMatchListAdapter.clearData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list is fetched again after returning from any
        // screen opened from here.
        presenter?.loadHistoryMatchList()
    }

    override fun initView() {
        mHistoryMatchListAdapter = HistoryAdapter(this,R.layout.item_on_histoty_match_list_b2b)
        (recyclerView.itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false)
        recyclerView.addItemDecoration(
            VerticalSpaceDecoration(useTopOffset = true)
        )
        recyclerView.adapter = mHistoryMatchListAdapter
        initPtrFrame()
        headerBar.setTitle("已有配单")
        initAdapterListeners()
        headerBar.setBackListener(BackClickListener(this))
    }

    fun checkEmptyList(){
        // The deleted row (the long-pressed one) leaves the adapter before the empty check.
        mHistoryMatchListAdapter.removeItem(selectedPosition)
        val data =  mHistoryMatchListAdapter.getDataList()!!
        if(data.isEmpty()){
            val view = EmptyStatusView(this)
            view.setEmptyContent(R.drawable.default_empty_status,
                R.string.tip_match_list_empty, this, R.string.go_current_match_list)
            // Any empty view set earlier is dropped first so the new one replaces it.
            mHistoryMatchListAdapter.removeEmptyView()
            mHistoryMatchListAdapter.setEmptyView(view)
        }
    }

    /**
     * 下拉刷新
     */
    private fun initPtrFrame(){
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.headerView = header
        // The refresh header stays visible for at least 1500 ms, even when the load returns
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        // The header is also registered as a UI handler so it follows the pull and refresh states.
        ptrFrameLayout.addPtrUIHandler(header)
        ptrFrameLayout.setPtrHandler(RefreshHandler(this))
    }

    /**
     * 条目监听
     */
    private fun initAdapterListeners(){
        mHistoryMatchListAdapter.setOnItemClickListener(ItemClickListener(this))
        mHistoryMatchListAdapter.setOnItemLongClickListener(ItemLongClickListener(this))
    }

    fun showDeleteDialog(){
        ConfirmDialog(this,false).apply {
            setTitle("确认删除该配单?")
            setContent("删除的配单将无法恢复",true)
            show()
            leftButton.text = "取消"
            rightButton.text = "确定"
            leftButton.setOnClickListener(RetryClickListener(this))
            // Inside apply, plain this is the dialog, so the activity has to be qualified; the
            // dialog itself is passed as the second argument.
            rightButton.setOnClickListener(ConfirmClickListener(this@HistoryMatchListActivity,this))
        }
    }

    override fun showResult(success: Boolean, message: String) {
        // The loading dialog is dismissed before either outcome.
        mCloudLoading.dismiss()
        if (success){
            checkEmptyList()
        } else ToastUtils.showToast(message)
    }

    override fun createPresenter(): HistoryPresenter = HistoryPresenter()

    override fun onHistoryLoaded(success: Boolean, message: String?, list: List<HistoryListItemBean>?) {
        // Ends the refresh state first, so the header collapses on failure as well as on success.
        ptrFrameLayout.refreshComplete()
        if (!success){
            val emptyStatusView = EmptyStatusView(this)
            emptyStatusView.setErrorMessage(message)
            mHistoryMatchListAdapter.setEmptyView(emptyStatusView)
            return
        }
        if (list.isNullOrEmpty()){
            // A non-null historyList means an earlier load filled the adapter, so those rows are
            // cleared before the empty view is shown.
            if(historyList !=null) mHistoryMatchListAdapter.clearData()
            val emptyStatusView = EmptyStatusView(this)
            emptyStatusView.setEmptyContent(R.drawable.default_empty_status,
                R.string.tip_match_list_empty, this, R.string.go_current_match_list)
            mHistoryMatchListAdapter.setEmptyView(emptyStatusView)
        } else {
            // The header menu title is made visible only once a non-empty list arrives; the empty
            // and error branches leave it as it was.
            headerBar.setMenuTitleVisibility(View.VISIBLE)
            historyList =list
            if(this.historyList!= null && this.historyList!!.size == 0) {
                val emptyStatusView = EmptyStatusView(this)
                emptyStatusView.setEmptyMessage("暂无可以复制到的历史配单~")
                mHistoryMatchListAdapter.setEmptyView(emptyStatusView)
            } else {
                mHistoryMatchListAdapter.setData(historyList)
            }
        }
    }
}
