/*
 * Lists one kind of favorite (news, scenes or projects, picked by the "type" intent extra) with
 * pull-to-refresh, load-more paging and an edit mode for checking and deleting items. initView
 * asks the presenter for the first page, and the presenter answers through showLibraries or
 * showError. Deleting builds comma-separated ids and ascending positions for
 * presenter.deleteVideo, and onActionDone then removes those positions from the adapter. The
 * editMode field, the adapter items' checked flags and the selected states of ivCheckAll and
 * btnDel form shared state that each check, page load or delete keeps in step.
 */
package com.hikvision.security.support.favorites.repository

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.FavoriteInformation
import com.hikvision.security.support.bean.FavoriteProjectLibrary
import com.hikvision.security.support.bean.FavoriteSceneLibrary
import com.hikvision.security.support.bean.MultiCheckedItemEntity
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.dialog.ConfirmDialog
import app.favorites.ItemActionListener
import app.support.nav.task.DisplayUtils
import velvavo.nav.VelvaVoNavigator
import app.log.Logger
import app.tab.*
import app.tab.TabType as RepositoryType
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.activity_repository.*
import org.json.JSONObject

internal class RepositoryActivity(): BaseActivity<RepositoryView,VideoListPresenter>(),
    RepositoryView, View.OnClickListener,
    ItemActionListener , ScreenAutoTracker {
    override fun getLayoutId(): Int = R.layout.activity_repository


    override fun createPresenter(): VideoListPresenter = VideoListPresenter()
    /**
     * Its text, not editMode, decides which way toggleEditMode switches.
     */
    private var menuTitleView: TextView? = null
    /**
     * Also read by the divider decoration's onDraw and by onItemClick.
     */
    private var editMode = false
    private var adapter: FavoritesAdapter? = null
    /**
     * Created on first use in showEmptyState and reused after that.
     */
    private var emptyStatusView: EmptyStatusView? = null
    /**
     * Replaced from the intent in initView, so this default applies only before that runs.
     */
    var type: RepositoryType = RepositoryType.NEWS
    /**
     * Built on the first delete tap and reused for later ones.
     */
    var confirmDialog: ConfirmDialog? = null


    override fun getScreenUrl(): String {
        // The class name serves as the screen identifier reported to the analytics tracker.
        return this.javaClass.name
    }

    override fun getTrackProperties(): JSONObject {

        val properties = JSONObject()
        // The dollar sign is escaped so Kotlin does not treat "$title" as a string template.
        properties.put("\$title", header.getTitle())

        return properties
    }


    /**
     * 分隔线
     */
    private inner class RepositoryDividerDecoration: RecyclerView.ItemDecoration(){
        private val dividerPaint: Paint
        private val dividerHeight: Int

        init {
            dividerHeight = DisplayUtils.dpToPx(this@RepositoryActivity,0.5f)
            dividerPaint = Paint()
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            // Every item except the last gets a bottom gap; with 5 items, positions 0 to 3 get it
            // and position 4 does not.
            if (itemPosition != (parent.getAdapter()?.getItemCount() ?: 0) - 1) {
                outRect.bottom = dividerHeight
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView,
                            state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // The colour is picked on each draw, so changing editMode shows the white or grey
            // divider on the next redraw.
            if (editMode) {
                dividerPaint.setColor(ContextCompat.getColor(this@RepositoryActivity,R.color.white))
            } else {
                dividerPaint.setColor(ContextCompat.getColor(this@RepositoryActivity,R.color.color_eaeaea))
            }
            val childCount = parent.getChildCount()
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // A line is drawn into the reserved gap only for children that contain tv_content;
                // other children keep the offset but get no line.
                if (null != child.findViewById<View>(R.id.tv_content)) {
                    c.drawRect((child.getLeft()).toFloat(), (child.getBottom()).toFloat(), (child.getRight()).toFloat(),
                        (child.getBottom() + dividerHeight).toFloat(), dividerPaint)
                }

            }
        }
    }

    /**
     * 全选全不选按钮状态改变
     * @param isAllChecked
     */
    fun updateSelectAllState(isAllChecked: Boolean) {
        val checkAll = findViewById<ImageView>(R.id.ivCheckAll)
        // ivCheckAll follows the argument, while btnDel is selected whenever at least one item is
        // checked, whatever the argument is. onClick reads btnDel's selected state to decide
        // whether to show the dialog.
        checkAll.setSelected(isAllChecked)
        val checkedItems = getCheckedItems()
        val btnDel = findViewById<Button>(R.id.btnDel)
        btnDel.setSelected(!checkedItems.isEmpty())
    }

    /**
     * 全选或全不选
     * @param isChecked
     */
    fun setAllChecked(isChecked: Boolean) {
        // The adapter!! call throws if this runs before initView. Every loaded item's flag is set,
        // and then the whole list is redrawn.
        val count = adapter!!.getDataCount()
        for (i in 0 until count) {
            adapter?.getItem(i)?.setChecked(isChecked)
        }
        adapter?.notifyDataSetChanged()
        updateSelectAllState(isChecked)
    }

    /**
     * 设置可编辑状态
     * @param editable
     */
    fun setEditMode(editable: Boolean) {
        // Item checked flags are left as they are, so updateSelectAllState still selects btnDel if
        // earlier checks remain.
        editMode = editable
        if (editMode) {
            findViewById<View>(R.id.lyEdit).setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(R.id.lyEdit).setVisibility(View.GONE)
        }
        adapter?.setEditMode(editable)
        updateSelectAllState(false)
    }

    override fun onClick(view: View?) {

        // The view is compared against a fresh lookup of each button.
        if (view == findViewById<ImageView>(R.id.ivCheckAll)) {
            // The current selected state of ivCheckAll acts as a toggle: selected clears every
            // item, unselected checks every item.
            if (findViewById<ImageView>(R.id.ivCheckAll).isSelected()) {
                setAllChecked(false)
            } else {
                setAllChecked(true)
            }
        }else if(view == findViewById<Button>(R.id.btnDel)){
            // btnDel is selected only when updateSelectAllState found checked items.
            if (findViewById<Button>(R.id.btnDel).isSelected()) {
                    if(confirmDialog ==null){
                        confirmDialog = ConfirmDialog(this,false)
                        confirmDialog!!.setContent("是否确认将选中项移出收藏夹？",true)
                        confirmDialog!!.hideTitle()
                        confirmDialog!!.setRightText("确定")
                        confirmDialog!!.setLeftText("取消")
                        confirmDialog!!.getLeftButton().setOnClickListener(RepositoryActionListener(this))
                        confirmDialog!!.getRightButton().setOnClickListener(RepositoryConfirmListener(this))
                    }
                    confirmDialog?.show()
            }else{
                Logger.print("未选中任何")
            }
        }
    }

    override fun initView() {
        menuTitleView = findViewById(R.id.tv_menu_name)
        // The non-null cast throws if the extra is missing or is not a RepositoryType.
        type = intent.getSerializableExtra("type") as RepositoryType
        type?.run {
            when(this){
                RepositoryType.NEWS ->{
                    header.setTitle("资讯文章")
                }
                RepositoryType.SCENES ->{
                    header.setTitle("场景库")
                }
                RepositoryType.PROJECTS->{
                    header.setTitle("方案库")
                }
            }
        }
        header.setMenuTitle(getString(R.string.manage))
        header.setBackListener(RepositoryBackListener(this))
        header.setMenuListener(RepositoryFinishListener(this))
        (recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // This local shadows the layout's header view, so from here on header means the
        // pull-to-refresh header.
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.setHeaderView(header)
        ptrFrameLayout.addPtrUIHandler(header)
        // The refresh indicator stays for at least 1500 ms, even if data arrives sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.setPtrHandler(RepositoryRefreshHandler(this))
        adapter = FavoritesAdapter(this, this)
        recyclerView.addItemDecoration(RepositoryDividerDecoration())
        recyclerView.setAdapter(adapter)
        findViewById<View>(R.id.ivCheckAll).setOnClickListener(this)
        findViewById<View>(R.id.btnDel).setOnClickListener(this)
        adapter?.setOnLoadMoreListener(RepositoryLoadListener(this))
        // The loading layout stays until showLibraries or showEmptyState replaces the content.
        adapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.default_loading, null))
        presenter?.refreshVideos(type)
    }

    //长按后显示编辑
    override fun onItemLongClick(id: Int) {
        if (!editMode) {
            toggleEditMode()
        }
    }

    //删除选中项
    fun removeCheckedItems() {
        // Both strings list checked items in ascending position order. For example, with positions
        // 1 and 3 checked and ids 7 and 9, ids becomes "7,9" and indexs becomes "1,3". A checked
        // item of some other class adds its position but no id.
        val ids = StringBuilder()
        val indexs = StringBuilder()
        val count = adapter!!.getDataCount()

        for(i in 0 until count){
            val   entity= adapter!!.getItem(i)!!
            if (entity.isChecked()) {
                if (entity is FavoriteSceneLibrary) {
                    ids.append((entity as FavoriteSceneLibrary).id.toString()).append(",")
                } else if (entity is FavoriteProjectLibrary) {
                    ids.append((entity as FavoriteProjectLibrary).id.toString()).append(",")
                } else if (entity is FavoriteInformation) {
                    ids.append((entity as FavoriteInformation).id.toString()).append(",")
                }
                indexs.append(i.toString()).append(",")
            }
        }

        // The trailing comma is trimmed; if nothing is checked, both strings stay empty.
        if (ids.endsWith(",")) {
            ids.replace(ids.length - 1, ids.length, "")
        }
        if (indexs.endsWith(",")) {
            indexs.replace(indexs.length - 1, indexs.length, "")
        }
        presenter?.deleteVideo(type, ids.toString(), indexs.toString())
    }

    //获取所有选中项
    fun getCheckedItems(): List<MultiCheckedItemEntity> {
        val arrayList = ArrayList<MultiCheckedItemEntity>()
        val count = adapter!!.getDataCount()
        for(i in 0 until count){
            val   entity= adapter?.getItem(i)!!
            if (entity.isChecked()) {
                arrayList.add(entity)
            }
        }
        return arrayList
    }

    //切换管理编辑模式
    fun toggleEditMode() {
        // Any text other than "管理" takes the else branch and leaves edit mode.
        if (menuTitleView?.getText() == "管理") {
            menuTitleView?.setText("完成")
            setEditMode(true)
        } else {
            menuTitleView?.setText("管理")
            setEditMode(false)
        }
    }


    fun showEmptyState(message: String?) {
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
        // showEmpty runs only when the view is created. A null message keeps whatever text the
        // view had before.
        if (emptyStatusView == null) {
            emptyStatusView = EmptyStatusView(this)
            emptyStatusView?.showEmpty()
        }
        if (message != null) {
            emptyStatusView?.setMessage(message)
        }
        adapter?.setEmptyView(emptyStatusView)
    }

    override fun showLibraries(isRefresh: Boolean, libraryList: List<MultiCheckedItemEntity>) {
        // For an empty first page, the empty view is set first, and then setNewData installs the
        // empty list.
        if (isRefresh && libraryList.isEmpty()) {
            showEmptyState(null)
        }

        if (isRefresh) {
            findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
            adapter?.loadMoreComplete()
            adapter?.setNewData( libraryList)
            updateSelectAllState(false)
        } else {
            // While select-all is on, each appended page arrives already checked, so the
            // select-all state stays true.
            if (findViewById<ImageView>(R.id.ivCheckAll).isSelected()) {
                for (i in 0 until libraryList.size) {
                    libraryList.get(i).setChecked(true)
                }
            }
            adapter?.addData( libraryList)
            adapter?.loadMoreComplete()
        }
        // A page of fewer than 10 rows ends paging; for example, 7 rows or an empty refresh calls
        // loadMoreEnd.
        if (libraryList.size < 10) {
            adapter?.loadMoreEnd()
        }
    }

    override fun showError(err: String?) {
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
        adapter?.loadMoreComplete()
        showEmptyState(err)
    }

    override fun onActionDone(position: String) {
        val indexArr = position.split(",")
        // Positions are removed from last to first so that each removal does not shift the ones
        // still pending; for "1,3", position 3 is removed before position 1. This relies on the
        // ascending order built in removeCheckedItems.
        var i = (indexArr.size - 1).toInt()
        while (i >= 0) {
            adapter?.removeItem(indexArr[i].toInt())
            i--
        }
        updateSelectAllState(false)
        // Removing the last remaining item brings back the empty view.
        if (adapter?.getDataCount() == 0) {
            showEmptyState(null)
        }
    }

    override fun onItemClick(position: Int) {
        if (editMode) {
            // Toggles the tapped item and redraws its row, then scans every item: select-all stays
            // selected only if none is unchecked.
            adapter?.getItem(position)!!.setChecked(!adapter?.getItem(position)!!.isChecked())
            adapter?.notifyItemChanged(position)
            var isChecked = true
            val count = adapter!!.getDataCount()
            for (i in 0 until count){
                if (!adapter?.getItem(i)?.isChecked()!!) {
                    isChecked = false
                }
            }
            updateSelectAllState(isChecked)
        } else {
            // NEWS opens article details with the item's id and picUrl, and SCENES opens the scene
            // detail by id. PROJECTS falls into the else branch, so tapping one outside edit mode
            // does nothing.
            type?.run {
                when(this){
                    RepositoryType.NEWS->{
                        val intent = Intent(this@RepositoryActivity, ConsultArticleDetailsActivity::class.java)
                        intent.putExtra("id", (adapter?.getItem(position) as FavoriteInformation).id)
                        intent.putExtra("picUrl", (adapter?.getItem(position) as FavoriteInformation).picUrl)
                        startActivity(intent)
                    }
                    RepositoryType.SCENES->{
                        val libraryId = (adapter?.getItem(position) as FavoriteSceneLibrary).id
                        VelvaVoNavigator.openSceneDetail(sceneId = libraryId)
                    }
                    else -> {}
                }
            }

        }
    }

}
