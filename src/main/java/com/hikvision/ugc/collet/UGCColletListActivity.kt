/*
 * Lists collected posts and lets the user select several of them and remove them from the
 * collection. The list is reloaded by the view model when the activity resumes, when the user
 * pulls to refresh, and when the user scrolls to load more. The view model publishes the edit
 * state, the items and the select-all state through observers that call back into this activity.
 * Those callbacks switch between edit mode and normal mode, and between the list and the empty
 * view. Removal goes through a confirm dialog whose positive button hands the work to
 * ConfirmClickListener.
 */
package com.hikvision.ugc.collet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.ugc.R
import app.ui.loadmore.adapter.OnLoadMoreListener
import app.recycler.listener.OnItemClickListener
import app.ui.resources.getContextColor
import app.ugc.check.*
import app.ui.view.updateVisibility
import app.dialog.ConfirmDialog
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_activity_collet_list.*

@Route(path = "/ugc/UGCColletListActivity")
class UGCColletListActivity :
    BaseMVVMActivity<CheckViewModel>(),
    View.OnClickListener,
    PtrHandler,
    OnLoadMoreListener,
    OnItemClickListener {

    // Switches the header menu label and colour and the bottom action bar together, so they always
    // change as a pair. Passing true shows "完成" in red with the bar visible, and passing false
    // shows "管理" with the bar hidden.
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            // 处于编辑模式
            appHeader.setMenuTitle("完成")
            appHeader.setMenuTextColor(getContextColor(this, R.color.red_f05962))
            flBottonBTN.updateVisibility(View.VISIBLE)
        } else {
            appHeader.setMenuTitle("管理")
            appHeader.setMenuTextColor(getContextColor(this, R.color.color_333333))
            flBottonBTN.updateVisibility(View.GONE)
        }
    }

    // Passes true to refresh, while a pull to refresh and onResume call refresh() without an
    // argument, so the view model can tell a paging load from a full reload.
    override fun onLoadMore() {
        vm.refresh(true)
    }

    // Created on first access, which normally happens when initData assigns it to the recycler
    // view.
    val adapter: CollectAdapter by lazy(CollectAdapterProvider(this))

    override fun getLayout(): Int = R.layout.ugc_activity_collet_list

    override fun createViewModelLazy(): Lazy<CheckViewModel> =
        lazy(ViewModelProvider(this, null, null))

    override fun initData() {
        appHeader.run {
            setBackListener(BackClickListener(this@UGCColletListActivity))
            setMenuListener(SelectAllClickListener(this@UGCColletListActivity))
        }

        recyclerView.run {
            adapter = this@UGCColletListActivity.adapter
        }

        // Each view is nullable, so a view that is missing from the layout is skipped instead of
        // throwing.
        arrayOf<View?>(tvCancle, flSelectAll).forEach {
            it?.setOnClickListener(this)
        }

        emptyStatusView.setEmptyText("暂无帖子")

        // The same header is set as the header view and registered as a UI handler so that it
        // follows the pull states. Refresh spinners last at least 500 ms, and horizontal drags do
        // not start a pull.
        ptrFrameLayout?.run {
            val ptrClassicHeader = PtrDefaultHeader(context)
            // header
            this.headerView = ptrClassicHeader
            this.addPtrUIHandler(ptrClassicHeader)
            this.disableWhenHorizontalMove(true)
            this.setLoadingMinTime(500)
            this.setPtrHandler(this@UGCColletListActivity)
        }
    }

    // Only the position goes to the view model, which decides what a click means in the current
    // mode.
    override fun onItemClick(view: View, position: Int) {
        vm.onItemClick(position)
    }

    override fun initView() {
        vm.run {
            checking.observe(this@UGCColletListActivity, CheckAllObserver(this@UGCColletListActivity))
            checkBeans.observe(
                this@UGCColletListActivity, CollectListObserver(
                    this, this@UGCColletListActivity
                )
            )
            checkedAll.observe(this@UGCColletListActivity, SelectAllStateObserver(this@UGCColletListActivity))
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvCancle -> {
                showDeleteDialog()
            }
            R.id.flSelectAll -> {
                vm.toggleAllChecked()
            }
        }
    }

    // A pull is allowed only when the list is at the very top, or when the adapter holds no items
    // so that an empty list can still be refreshed. If the first visible position is 0 but the row
    // is partly scrolled off, canScrollVertically(-1) is true and the pull is refused. With a
    // layout manager that is not a LinearLayoutManager, the position check fails and only an empty
    // list can be pulled.
    override fun checkCanDoRefresh(
        frame: PtrFrameLayout?,
        content: View?,
        header: View?
    ): Boolean {
        val layoutManager = recyclerView.layoutManager
        return ((layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0 &&
            !recyclerView.canScrollVertically(-1)) ||
            adapter.getDataCount() == 0
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        // 开始下拉刷新
        vm.refresh()
    }

    // Reloads every time the activity comes back to the foreground, so removals made elsewhere
    // show up.
    override fun onResume() {
        super.onResume()
        vm.refresh()
    }

    // Removal only proceeds through the positive button; the listeners are set after show()
    // because the buttons are taken from the dialog built above.
    fun showDeleteDialog() {
        val dialog = ConfirmDialog(this, false).apply {
            setRightText("确认")
            setLeftText("取消")
            setContent("是否确认将选中项移出收藏夹?", true)
            show()
        }
        // The left button gets a listener that closes the dialog.
        dialog.getLeftButton().run {
            setOnClickListener(CancelClickListener(dialog))
        }

        dialog.getRightButton().run {
            setOnClickListener(ConfirmClickListener(this@UGCColletListActivity, dialog))
        }
    }

    // Leaves the bottom bar alone, because its visibility is controlled by setEditMode.
    fun showListContent() {
        emptyStatusView.run {
            updateVisibility(View.GONE)
        }
        recyclerView.run {
            updateVisibility(View.VISIBLE)
        }
        appHeader.showMenuTitle()
    }

    // With no message, this falls back to the same default text that initData sets.
    fun showEmptyState(msg: String? = null) {
        emptyStatusView.run {
            updateVisibility(View.VISIBLE)
        }
        appHeader.hideMenuTitle()
        flBottonBTN.updateVisibility(View.GONE)
        recyclerView.run {
            updateVisibility(View.GONE)
        }
        emptyStatusView.setEmptyText(msg ?: "暂无帖子")
    }
}
