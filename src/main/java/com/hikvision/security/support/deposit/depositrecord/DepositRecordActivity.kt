/*
 * Lists deposit records in a RecyclerView inside a pull-to-refresh frame. initView wires the
 * header, the pull handler, the load-more listener and a loading placeholder, then asks the
 * presenter to refresh. The presenter answers through showRecords or showError. showRecords
 * replaces or appends a page, stops paging when a page comes back short, and falls back to the
 * empty view when the adapter holds nothing.
 */
package com.hikvision.security.support.deposit.depositrecord

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.nav.task.DisplayUtils
import app.deposit.record.DepositRecordAdapter
import app.deposit.record.DepositRecordCloseListener
import app.deposit.record.DepositRecordLoadMoreHandler
import app.deposit.record.DepositRecordPresenterImpl
import app.deposit.record.DepositRecordRefreshHandler
import app.deposit.record.DepositRecordView
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositRecordData
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

@Suppress("DEPRECATED_IDENTITY_EQUALS")
class DepositRecordActivity : BaseActivity<DepositRecordView, DepositRecordPresenterImpl>(),
    DepositRecordView {

    companion object {
        fun presenterOf(activity: DepositRecordActivity) = activity.presenter
    }

    /**
     * Created in initView and null before that, so the safe calls here do nothing if a callback
     * arrives earlier.
     */
    private var adapter: DepositRecordAdapter? = null
    /**
     * Created on first use in showEmptyState and then reused, so it keeps its style and its last
     * message.
     */
    private var emptyView: EmptyStatusView? = null

    override fun getLayoutId() = R.layout.activity_deposit_record

    /**
     * Ends the pending load-more state before the error message replaces the list as the empty
     * view.
     */
    override fun showError(error: String) {
        adapter?.loadMoreComplete()
        showEmptyState(error)
    }

    override fun initView() {
        findViewById<AppHeaderBar>(R.id.header).setTitle(getString(R.string.deposit_record_title))
        findViewById<AppHeaderBar>(R.id.header).setBackListener(DepositRecordCloseListener(this))

        val header = PtrDefaultHeader(this)
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).headerView = header
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).addPtrUIHandler(header)
        // The refresh header stays visible for at least 1500 ms, even when data returns sooner.
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).setLoadingMinTime(1500)
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).setPtrHandler(DepositRecordRefreshHandler(this))

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(this))
        adapter = DepositRecordAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setOnLoadMoreListener(DepositRecordLoadMoreHandler(this))
        // The loading layout acts as the empty view until the first page or an error arrives.
        adapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.default_loading, null))
        presenter?.refresh()
    }

    /**
     * Also ends the pull-to-refresh animation, so errors and empty results both stop it.
     */
    private fun showEmptyState(msg: String?) {
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
        if (emptyView == null) {
            emptyView = EmptyStatusView(this)
            emptyView!!.setEmptyStyle()
        }
        // A null message keeps the text the view already shows.
        if (msg !== null) {
            emptyView?.setMsg(msg)
        }
        adapter?.setEmptyView(emptyView)
    }

    /**
     * When isRefresh is true the page replaces the list, and when it is false the page is
     * appended. data.data must not be null.
     */
    override fun showRecords(
        isRefresh: Boolean,
        data: DepositRecordData
    ) {
        if (isRefresh) {
            adapter?.setNewData(data.data) // 下拉刷新
            findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
            adapter?.loadMoreComplete()
        } else {
            adapter?.addData(data.data!!) // 上拉加载更多
            adapter?.loadMoreComplete()
        }

        // With pageSize 20, a page of 12 items means there is no later page, so loading more
        // stops. A full page of 20 leaves it open.
        if (data.data!!.size < data.pageSize) { // 如果本次加载的数量小于每页请求的数量则证明已经到底了
            adapter?.loadMoreEnd()
        }
        // Checked after the data is added, so only an empty list as a whole shows the empty view,
        // not a short page.
        if (adapter?.getmData().isNullOrEmpty()) { // 没有数据
            showEmptyState(null)
        }
    }

    override fun createPresenter() = DepositRecordPresenterImpl()

    class SpaceItemDecoration(context: Context) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        // Computed once from 10f. toInt truncates, so a value of 27.5 becomes 27 pixels.
        private val spacing = DisplayUtils.resourceDpToPx(context.resources, 10f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the first item gets top space, so neighbouring items are separated by a single
            // bottom spacing.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing.toInt()
            }
            outRect.bottom = spacing.toInt()
        }
    }


}
