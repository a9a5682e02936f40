package com.hikvision.ugc.userprofile.vistor

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.widget.list.callback.IEmptyViewCallBack
import com.base.ui.widget.skeleton.Skeleton
import com.base.ui.widget.skeleton.SkeletonScreen
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler2
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_activity_vistor_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 最近访客列表页面
 */
@Route(path = "/ugc/VisitorListActivity")
class VisitorListActivity :
    BaseMVVMActivity<VisitorListViewModel>(),
    IEmptyViewCallBack {

    // 页数
    private var page = 0

    // 访客列表adapter
    private val adapter: VistorUserListAdapter by lazy {
        VistorUserListAdapter(this)
    }

    // 空布局处理器
    private val emptyView: EmptyStatusView by lazy {
        EmptyStatusView(this).apply {
            setExtraViewEvent(this@VisitorListActivity)
        }
    }

    // skeleton
    private var skeleton: SkeletonScreen? = null

    // 是否显示skeleton
    private var showSkeleton = true

    // 用户ID
    private val userId by lazy {
        intent?.extras?.getInt(USER_ID)
    }

    // 用户类型
    private val userType by lazy {
        // Defaults to 0 when no USER_TYPE extra is given.
        intent?.extras?.getInt(USER_TYPE) ?: 0
    }

    override fun createViewModelLazy(): Lazy<VisitorListViewModel> = viewModel()

    /**
     * 本页面布局
     */
    override fun getLayout(): Any {
        return R.layout.ugc_activity_vistor_list
    }

    override fun initData() {
        // 设置标题
        ahbHeaderBar.setTitle("最近访客")
        // 设置返回按钮事件
        ahbHeaderBar.setBackListener {
            onBackPressed()
        }

        // 骨架屏
        if (showSkeleton) {
            // Reuses the skeleton layout of the follow list. It stays visible until the first
            // response reaches VisitorListObserver.
            skeleton = Skeleton.bind(flSkeleton)
                .load(R.layout.ugc_activity_follow_user_list_skeleton)
                .show()
        }

        // 添加刷新处理器
        // 下拉刷新初始化
        ptrFrameLayout?.let {
            // 实例化PtrDefaultHeader对象
            val header = PtrDefaultHeader(it.context)
            // 设置刷新view
            ptrFrameLayout.headerView = header
            ptrFrameLayout.addPtrUIHandler(header)

            // Keeps the refresh header visible for at least 500 ms, even when the response arrives
            // sooner.
            ptrFrameLayout.loadingMinTime = 500
            // 添加事件
            ptrFrameLayout.ptrHandler = object : PtrHandler2 {
                // 构造一个判断是否允许刷新的条件，使用帮助类的方法，判断content是否为空。若为空，则可以刷新
                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout?,
                    content: View?,
                    header: View?
                ): Boolean {
                    // Checks rvList rather than the content argument, so a pull starts a refresh
                    // only when the list is at its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvList, header)
                }

                // 下拉刷新
                override fun onRefresh(frame: PtrFrameLayout?) {
                    // Resetting to 0 makes the next request ask for page 1.
                    page = 0
                    loadData()
                }

                override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                    // false 不允许加载更多
                    ptrFrameLayout.loadMoreComplete(false)
                }
            }
        }

        // 数据适配器
        rvList.adapter = adapter
    }

    override fun initView() {
        with(viewModel) {
            // Paging, the skeleton and refresh completion are handled inside VisitorListObserver,
            // which holds this activity.
            pageLiveData.observe(this@VisitorListActivity, VisitorListObserver(this@VisitorListActivity))
        }

        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        userId?.let { id ->
            if (id >= 0) {
                // Pages are 1-based: a page counter of 0 requests page 1. This runs only for a
                // non-null id of 0 or more.
                viewModel.loadVisitors(userType, id, page + 1)
                return
            }
        }

        adapter.apply {
            // 空布局
            emptyView.show("参数错误")
            // Reached only for a missing or negative user id. The empty view then shows "参数错误" and
            // offers onRetry, which repeats the same check.
            setEmptyView(emptyView)
        }
    }


    /**
     * 空布局重试
     */
    override fun onRetry() {
        loadData()
    }
}
