/*
 * Shows a list of favorited videos, either study or scene videos depending on the type passed in
 * the launching intent, with pull-to-refresh, paged loading and an edit mode for deleting several
 * items at once. initView wires the list, refresh header and click handlers, then asks the
 * presenter for the first page; the presenter answers through showVideos, showLoadError,
 * showLoadMoreError and showDeleteSuccess. Edit mode, the select-all icon and the delete button
 * share state: setEditMode and selectAll both end in updateCheckState, which derives the delete
 * button's selected flag from the checked items. Deletion goes from the delete button through the
 * confirm dialog to deleteChecked, which sends comma-joined ids and adapter indexes to the
 * presenter.
 */
package com.hikvision.security.support.favorites.video

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.jzvd.Jzvd

import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.FavoritesSceneVideo
import com.hikvision.security.support.bean.FavoritesStudyVideo
import com.hikvision.security.support.bean.MultiCheckedItemEntity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import app.dialog.ConfirmDialog
import app.favorites.ActivityNavigator
import app.favorites.ItemActionListener
import app.support.nav.task.DisplayUtils
import app.log.Logger

import favorites.video.view.CloseClickListener
import favorites.video.view.DeleteClickListener
import favorites.video.view.FavoriteVideoPresenter
import favorites.video.view.FavoriteVideoView
import favorites.video.view.LoadMoreListener
import favorites.video.view.PullRefreshHandler
import favorites.video.view.RetryClickListener
import favorites.video.view.ShowDialogClickListener
import favorites.video.view.VideoAdapter
import favorites.video.view.VideoAutoPlayListener
import favorites.video.view.VideoType

import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.activity_favorite_video.*

import org.json.JSONException
import org.json.JSONObject

/**
 * 视频
 */
class VideoActivity : BaseActivity<FavoriteVideoView, FavoriteVideoPresenter>(), FavoriteVideoView, ItemActionListener, View.OnClickListener, ScreenAutoTracker {

    /**
     * Built on the first delete click that has a selection, then reused for later ones.
     */
    var confirmDialog: ConfirmDialog? = null
    private inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        // item间距
        private val spacing = DisplayUtils.dpToPx(this@VideoActivity, 8f)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Example with 5 items: positions 0 to 3 get the 8dp top gap and position 4 gets none.
            // With no adapter, itemCount is -1 and the check compares against -2, so every child
            // gets the gap.
            val childPosition = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: -1
            // childPosition is 0-based, so the last item is at itemCount - 1 and gets no top gap.
            if (childPosition != itemCount - 1) {
                outRect.top = spacing
            }
        }
    }

    private var emptyView: EmptyStatusView? = null
    // 编辑模式标识位
    private var editMode: Boolean = false
    private var adapter: VideoAdapter? = null
    private var menuNameView: TextView? = null
    /**
     * Replaced in initView by the intent extra; it decides which item class onItemClick casts to.
     */
    var videoType = VideoType.STUDY
    var position = 0

    override fun createPresenter(): FavoriteVideoPresenter {
        return FavoriteVideoPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }

    override fun initView() {
        menuNameView = findViewById(R.id.tv_menu_name)
        // A missing extra makes this non-null cast throw, so the activity must be started with
        // "video_type".
        videoType = intent.getSerializableExtra("video_type") as VideoType
        header.setTitle("视频")
        header.setMenuTitle(getString(R.string.manage))
        header.setBackListener(CloseClickListener(this))
        header.setMenuListener(RetryClickListener(this))
        // With change animations off, the notifyItemChanged in onItemClick rebinds the row without
        // a cross-fade.
        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.setSupportsChangeAnimations(false)

        // This local shadows the synthetic title bar `header`, so the title and menu setup above
        // must stay before it.
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.headerView = header
        ptrFrameLayout.addPtrUIHandler(header)
        // Keeps the refresh indicator visible for at least 1500 ms even when loading finishes
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        // 设置下拉刷新监听
        ptrFrameLayout.setPtrHandler(PullRefreshHandler(this))
        adapter = VideoAdapter(this, this)
        recyclerView.addItemDecoration(SpacingDecoration())
        recyclerView.adapter = adapter
        recyclerView.addOnChildAttachStateChangeListener(VideoAutoPlayListener())
        ivCheckAll.setOnClickListener(this)
        btnDel.setOnClickListener(this)
        adapter?.setLoadMoreListener(LoadMoreListener(this))
        // The loading layout serves as the placeholder until the first result; showEmpty later
        // replaces it with the empty-status view.
        adapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.default_loading, null))
        presenter?.loadVideos(videoType)
    }

    /**
     * 初始化数据
     */
    override fun showVideos(refresh: Boolean, data: List<MultiCheckedItemEntity>) {
        // Shows the empty view and still falls through, so the list is also reset to the empty
        // data below.
        if (refresh && data.isEmpty()) {
            showEmpty(null)
        }
        if (refresh) {
            ptrFrameLayout.refreshComplete()
            adapter?.loadMoreComplete()
            adapter?.setItems(data)
            updateCheckState(false)
        } else {
            // While select-all is on, a newly loaded page arrives already checked so the
            // select-all icon stays accurate.
            if (ivCheckAll.isSelected) {
                data.forEach { it.isChecked = true }
            }
            adapter?.addItems(data)
            adapter?.loadMoreComplete()
        }
        // Fewer than 10 items marks the last page; a page of 7 ends paging, while a page of
        // exactly 10 leaves it enabled.
        if (data.size < 10) adapter?.loadMoreEnd()
    }

    /**
     * 切换普通模式和编辑模式
     */
    fun switchManageMode() {
        // Stops any playing video before the rows switch between normal and edit layout.
        Jzvd.releaseAllVideos()
        // The mode is read from the menu label, so the label and editMode must be changed
        // together, as both branches do.
        if (menuNameView?.text == "管理") {
            menuNameView?.text = "完成"
            // 进入编辑模式
            setEditMode(true)
        } else {
            menuNameView?.text = "管理"
            // 退出编辑模式
            setEditMode(false)
        }
    }

    override fun showLoadError(message: String?) {
        // 隐藏刷新控件
        ptrFrameLayout?.refreshComplete()
        // 隐藏Loading
        adapter?.loadMoreComplete()
        // 显示缺省图
        showEmpty(message)
    }

    override fun showLoadMoreError() {
        adapter?.loadMoreFail()
    }

    /**
     * 删除成功后按位置移除条目
     * @param position 以逗号分隔的条目位置
     */
    override fun showDeleteSuccess(position: String) {
        // Removes from the highest position down so earlier removals don't shift later ones; for
        // "1,4", item 4 goes first, then item 1.
        val positions = position.split(",")
        for (index in positions.size - 1 downTo 0) {
            adapter?.removeItem(positions[index].toInt())
        }
        // Clears the select-all icon after deletion; the delete button is recomputed from what
        // remains checked.
        updateCheckState(false)
        if (adapter?.getDataCount() == 0) {
            showEmpty(null)
        }
    }

    fun showEmpty(message: String?) {
        // 隐藏刷新控件
        ptrFrameLayout?.refreshComplete()
        // Created once and reused; a null message leaves whatever message the view already shows.
        if (emptyView == null) {
            emptyView = EmptyStatusView(this)
            emptyView?.setEmptyStyle()
        }
        if (message != null) emptyView?.setMessage(message)
        adapter?.setEmptyView(emptyView)
    }

    /**
     * 设置编辑模式
     *  @param edit 是否编辑
     */
    fun setEditMode(edit: Boolean) {
        editMode = edit
        if (editMode) {
            // 显示底部
            lyEdit.visibility = View.VISIBLE
        } else {
            lyEdit.visibility = View.GONE
        }
        adapter?.setEditMode(edit)
        // Each switch clears the select-all icon; existing checks stay on the items.
        updateCheckState(false)
    }

    override fun onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        if (v == ivCheckAll) {
            if (ivCheckAll.isSelected) {
                selectAll(false)
            } else {
                selectAll(true)
            }
        } else if (v == btnDel) {
            // btnDel is selected only when updateCheckState found at least one checked item, so
            // the dialog appears only with a selection.
            if (btnDel.isSelected) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog(this, false)
                    confirmDialog?.setContent("是否确认将选中项移出收藏夹？", true)
                    confirmDialog?.hideTitle()
                    confirmDialog?.setRightText("确定")
                    confirmDialog?.setLeftText("取消")
                    confirmDialog?.leftButton?.setOnClickListener(ShowDialogClickListener(this))
                    confirmDialog?.rightButton?.setOnClickListener(DeleteClickListener(this))
                }
                confirmDialog?.show()
            } else {
                Logger.log("未选中任何")
            }
        }
    }

    /**
     * 全选或反选
     * @param checkState true 全选，false 全不选
     */
    fun selectAll(checkState: Boolean) {
        // 更新状态
        for (index in 0 until adapter!!.getDataCount()) {
            val itemEntity = adapter?.getItem(index)
            itemEntity?.isChecked = checkState
        }
        adapter?.notifyDataSetChanged()
        // 更新底部
        updateCheckState(checkState)
    }

    /**
     * @param isAll 是否全部选中
     */
    fun updateCheckState(isAll: Boolean) {
        // 全选或反选
        ivCheckAll.isSelected = isAll
        // 只要有一个被选中就可以点击删除
        val checkedItemCount = getCheckedItems()
        btnDel.isSelected = checkedItemCount.isNotEmpty()
    }

    override fun onItemLongClick(position: Int) {
        //  条目长按，进入编辑模式
        if (!editMode) {
            switchManageMode()
        }
    }

    override fun onItemClick(position: Int) {
        // 获取当前对象
        if (editMode) {
            // 可编辑状态直接更新
            val item = adapter?.getItem(position) as MultiCheckedItemEntity
            item.isChecked = !item.isChecked
            adapter?.notifyItemChanged(position)
            // 判断是否全被选中，更新全选得状态
            var allChecked = true
            val count = adapter!!.getDataCount()
            for (index in 0 until count) {
                // A null item throws here instead of counting as unchecked.
                allChecked = if (adapter?.getItem(index)?.isChecked ?: throw NullPointerException()) {
                    allChecked
                } else {
                    false
                }
            }
            updateCheckState(allChecked)
        } else {
            // The cast assumes every item matches the activity's videoType; an item of the other
            // class would throw ClassCastException.
            val id = when (videoType) {
                VideoType.STUDY -> (adapter?.getItem(position) as FavoritesStudyVideo).id
                VideoType.SCENES -> (adapter?.getItem(position) as FavoritesSceneVideo).id
            }
            ActivityNavigator.openConsultVideo(this, videoType, id)
        }
    }

    /**
     * 获取被选中得
     */
    fun getCheckedItems(): List<MultiCheckedItemEntity> {
        // Collected into a new list in adapter order.
        val data = ArrayList<MultiCheckedItemEntity>()
        val count = adapter!!.getDataCount()
        for (index in 0 until count) {
            val item = adapter?.getItem(index) as MultiCheckedItemEntity
            if (item.isChecked) {
                data.add(item)
            }
        }
        return data
    }

    fun deleteChecked() {
        val videoIds = StringBuilder()
        val locations = StringBuilder()
        // Example: checked items at indexes 0 and 2 with ids 11 and 13 build "11,13," and "0,2,",
        // which the trims below reduce to "11,13" and "0,2".
        for (index in 0 until adapter!!.getDataCount()) {
            val item = adapter?.getItem(index) as MultiCheckedItemEntity
            if (item.isChecked) {
                if (item is FavoritesStudyVideo) {
                    videoIds.append("${item.id},")
                } else if (item is FavoritesSceneVideo) {
                    videoIds.append("${item.id},")
                }
                // A checked item of neither video class still adds its index but no id.
                locations.append("$index,")
            }
        }
        if (videoIds.endsWith(",")) {
            videoIds.replace(videoIds.length - 1, videoIds.length, "")
        }
        if (locations.endsWith(",")) {
            locations.replace(locations.length - 1, locations.length, "")
        }
        presenter?.deleteVideo(videoType, videoIds.toString(), locations.toString())
    }

    override fun onPause() {
        super.onPause()
        // Releases the player whenever the screen is no longer in the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun getScreenUrl(): String {
        // Used as the screen name by the analytics SDK's screen tracking.
        return VideoActivity::class.java.name
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        // The backslash escapes Kotlin string templating, so the key is the literal "$title".
        properties.put("\$title", header.title)
        return properties
    }
}
