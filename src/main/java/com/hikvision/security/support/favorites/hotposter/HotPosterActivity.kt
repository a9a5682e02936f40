/*
 * Shows favorited hot posters in a two-column staggered grid with pull-to-refresh and paged
 * load-more, driven by HotPosterPresenterImpl through the HotPosterView callbacks. showList
 * replaces the items on refresh and appends them on load-more. showEmptyState and showError put an
 * empty view in place of the list. A long press or the header menu enters edit mode, where item
 * clicks toggle each item's checked flag. deleteSelected sends the checked ids and positions to
 * the presenter as comma-joined strings, and onDeleteSuccess removes those positions.
 * updateSelectionState keeps the check-all and delete buttons in step with the checked flags.
 */
package com.hikvision.security.support.favorites.hotposter

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.dialog.ConfirmDialog
import app.log.Logger
import app.support.nav.task.DisplayUtils
import app.favorites.ItemActionListener
import app.favorites.hotposter.HotPosterAdapter
import app.favorites.hotposter.HotPosterConfirmListener
import app.favorites.hotposter.HotPosterCloseListener
import app.favorites.hotposter.HotPosterCancelListener
import app.favorites.hotposter.HotPosterLoadMoreListener
import app.favorites.hotposter.HotPosterPresenterImpl
import app.favorites.hotposter.HotPosterPtrHandler
import app.favorites.hotposter.HotPosterManageListener
import app.favorites.hotposter.HotPosterView

import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.FavoriteHotPosterData.FavoriteHotPoster
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

class HotPosterActivity : BaseActivity<HotPosterView, HotPosterPresenterImpl>(),
        HotPosterView,
        View.OnClickListener,
        ItemActionListener {

    /**
     * When false, an item click opens the detail screen; when true, an item click toggles that
     * item's checked flag.
     */
    private var editMode = false

    /**
     * Each item gets 12dp of space above and 6dp on each side, so the gap between the two columns
     * adds up to 12dp.
     */
    private inner class SpacingDecoration : RecyclerView.ItemDecoration() {

        private val spacing =
            DisplayUtils.dpToPx(
                this@HotPosterActivity,
                12f
            )

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = spacing
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
    }


    private var adapter: HotPosterAdapter? = null

    private var menuNameView: TextView? = null

    override fun initView() {
        menuNameView = findViewById<TextView>(R.id.tv_menu_name)
        findViewById<AppHeaderBar>(R.id.header).setTitle("热门海报")
        findViewById<AppHeaderBar>(R.id.header).setMenuTitle(getString(R.string.manage))
        findViewById<AppHeaderBar>(R.id.header).setBackListener(HotPosterCloseListener(this))
        findViewById<AppHeaderBar>(R.id.header).setMenuListener(HotPosterManageListener(this))
//      禁用RecyclerView的条目变更动画
        val animator = findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as SimpleItemAnimator
        // Without this, each notifyItemChanged after toggling a check would play a change
        // animation on the item.
        animator.setSupportsChangeAnimations(false)
        // The same header object serves as the pull view and as a UI handler, so it receives the
        // refresh state changes it displays.
        val header: PtrDefaultHeader = PtrDefaultHeader(this)
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).headerView = header
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).addPtrUIHandler(header)
        // The refresh indicator stays visible for at least 1500 ms, even if the data arrives
        // sooner.
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).setLoadingMinTime(1500)
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).setPtrHandler(HotPosterPtrHandler(this))
        adapter = HotPosterAdapter(this, this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacingDecoration())
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<ImageView>(R.id.ivCheckAll).setOnClickListener(this)
        findViewById<Button>(R.id.btnDel).setOnClickListener(this)
        adapter?.setOnLoadMoreListener(HotPosterLoadMoreListener(this))
        // This loading layout fills the list until the first page arrives, after which
        // showEmptyState may replace it.
        adapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.default_loading, null))
        // Starts the first load; the result comes back through showList or showError.
        presenter?.resetPage()
    }

    private var emptyStatusView: EmptyStatusView? = null

    /**
     * Ends any pull-refresh in progress and creates the EmptyStatusView only once, then reuses it.
     * The message changes only when it is non-null, so a null call keeps the previous text.
     */
    fun showEmptyState(message: String?) {
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
        if (emptyStatusView == null) {
            emptyStatusView = EmptyStatusView(this)
            emptyStatusView?.show()
        }
        if (message != null) {
            emptyStatusView?.setMessage(message)
        }
        adapter?.setEmptyView(emptyStatusView)
    }

    override fun showList(isRefresh: Boolean, data: List<FavoriteHotPoster>) {
        if (isRefresh && data.isEmpty()) {
            showEmptyState(null)
        }
        // A refresh replaces all items and clears the check-all icon. A later page instead
        // inherits select-all: if check-all is selected, the new items arrive already checked, so
        // the icon stays correct.
        if (isRefresh) {
            findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
            adapter?.loadMoreComplete()
            adapter?.setItems(data)
            updateSelectionState(false)
        } else {
            val selectAll = findViewById<ImageView>(R.id.ivCheckAll).isSelected
            if (selectAll) {
                for (item in data) {
                    item.checked = true
                }
            }
            adapter?.addData(data)
            adapter?.loadMoreComplete()

        }
        // A page with fewer than 20 items, for example 7, is treated as the last page, and
        // loadMoreEnd stops further requests.
        if (data.size < 20) {
            adapter?.loadMoreEnd()
        }
    }

    /**
     * Closes both the pull-refresh and the load-more indicators before showing the error message
     * in the empty view.
     */
    override fun showError(message: String?) {
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
        adapter?.loadMoreComplete()
        showEmptyState(message)
    }

    override fun createPresenter(): HotPosterPresenterImpl {
        return HotPosterPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_poster
    }

    override fun onItemClick(position: Int) {
        if (!editMode) {
            val intent = Intent(this, ConsultPosterDetailActivity::class.java)
            val data = adapter?.getItem(position)
            intent.putExtra("id", data?.id)
            startActivity(intent)
        } else {
            // Every item is rescanned after the toggle. Check-all becomes selected only when all
            // items are checked, for example 3 of 3; 2 of 3 leaves it off.
            val data = adapter?.getItem(position)!!
            data.checked = !data.checked
            adapter?.notifyItemChanged(position)
            var isCheckedAll = true;
            for (i in 0 until adapter!!.getItemCount()) {
                val item = adapter?.getItem(i)!!
                if (!item.checked) {
                    isCheckedAll = false
                }
            }

            updateSelectionState(isCheckedAll)
        }

    }

    /**
     * The delete button's selected state means at least one item is checked, and onClick relies on
     * it to decide whether to show the confirmation dialog.
     */
    fun updateSelectionState(isCheckedAll: Boolean) {
        findViewById<ImageView>(R.id.ivCheckAll).isSelected = isCheckedAll
        val checkedData = getCheckedData()
        findViewById<Button>(R.id.btnDel).isSelected = checkedData.isNotEmpty()
    }

    /**
     * A long press only enters edit mode; leaving it goes through toggleManageMode from the header
     * menu.
     */
    override fun onItemLongClick(position: Int) {
        if(!editMode){
            toggleManageMode()
        }
    }

    /**
     * Created on the first delete request and reused for later ones.
     */
    var confirmDialog: ConfirmDialog? = null

    /**
     * Perform a deletion operation based on the selected data.
     */
    fun deleteSelected() {
        // Builds two parallel strings in ascending position order. For example, checked items at
        // positions 0 and 2 with ids 11 and 15 produce "11,15" and "0,2" once the trailing commas
        // are trimmed.
        val idBuilder: StringBuilder = StringBuilder()
        val posBuilder: StringBuilder = StringBuilder()
        for (i in 0 until adapter!!.getItemCount()) {
            val data = adapter!!.getItem(i)!!
            if (data.checked) {
                idBuilder.append("${data.id},")
                posBuilder.append("${i},")
            }
        }
        if (idBuilder.endsWith(",")) {
            idBuilder.replace(idBuilder.length - 1, idBuilder.length, "")
        }

        if (posBuilder.endsWith(",")) {
            posBuilder.replace(posBuilder.length - 1, posBuilder.length, "")
        }
        Logger.log("id：$idBuilder,位置：$posBuilder")
        presenter?.deleteItem(idBuilder.toString(), posBuilder.toString())
    }

    /**
     * Collects the checked items from the adapter.
     * @return A list of checked data items.
     */
    fun getCheckedData(): List<FavoriteHotPoster> {
        val selectedData: MutableList<FavoriteHotPoster> = mutableListOf()
        for (i in 0 until adapter!!.getItemCount()) {
            val data = adapter?.getItem(i)!!
            if (data.checked) {
                selectedData.add(data)
            }
        }
        return selectedData
    }

    /**
     * Toggles between normal mode and manage mode.
     */
    fun toggleManageMode() {
        // The mode is chosen by the menu label text. If it equals the literal "管理", the label
        // switches and edit mode starts; any other text ends edit mode.
        if (menuNameView?.text == "管理") {
            menuNameView?.text = "完成"
            setEditMode(true)
        } else {
            menuNameView?.text = "管理"
            setEditMode(false)
        }
    }


    /**
     * Set edit mode.
     * @param editMode When entering edit mode, set this parameter to true.
     */
    fun setEditMode(editMode: Boolean) {
        // Shows or hides the bottom edit bar, passes the mode to the adapter, and clears the
        // check-all icon. Items' checked flags are not reset here.
        this.editMode = editMode
        if (this.editMode) {
            findViewById<LinearLayout>(R.id.lyEdit).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.lyEdit).visibility = View.GONE
        }
        adapter?.setEditMode(editMode)
        updateSelectionState(false)
    }

    /**
     * Select all or deselect all items in the list.
     */
    fun selectAll(checked: Boolean) {
        // Sets every item's flag to the same value, redraws the whole list, then sets the
        // check-all icon and the delete button to match.
        for (i in 0 until adapter!!.getItemCount()) {
            val data = adapter?.getItem(i)
            data?.checked = checked
        }
        adapter?.notifyDataSetChanged()
        updateSelectionState(checked)
    }

    override fun onDeleteSuccess(position: String) {
        // The positions come from deleteSelected in ascending order, so they are removed from last
        // to first. For "0,2", index 2 goes first; removing 0 first would shift the old index 2
        // down to 1.
        val positions = position.split(",")
        for (i in positions.indices.reversed()) {
            adapter?.removeItem(positions[i].toInt())
        }

        updateSelectionState(false)
        // If the deletion emptied the list, the empty view is shown in its place.
        if (adapter?.getItemCount() == 0) {
            showEmptyState(null)
        }
    }

    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.ivCheckAll)) {
            val ivCheckAll = findViewById<ImageView>(R.id.ivCheckAll)
            // Check-all works as a toggle based on its current selected state, selecting or
            // deselecting every item.
            if (ivCheckAll.isSelected) {
                selectAll(false)
            } else {
                selectAll(true)
            }
        } else if (v == findViewById<Button>(R.id.btnDel)) {
            val btnDel = findViewById<Button>(R.id.btnDel)
            // The confirmation dialog opens only when at least one item is checked; otherwise the
            // click is just logged.
            if (btnDel.isSelected) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog(this, false).apply {
                        setContent(
                            "是否确认将选中项移出收藏夹？", true
                        )
                        hideTitle()
                        setRightText("确定")
                        setLeftText("取消")

                        // Both dialog buttons hand control to listeners that hold this activity.
                        rightButton.setOnClickListener(HotPosterConfirmListener(this@HotPosterActivity))
                        leftButton.setOnClickListener(HotPosterCancelListener(this@HotPosterActivity))
                    }
                }
                confirmDialog?.show()
            } else {
                Logger.log("未选中任何")
            }
        }
    }
}
