/*
 * Shows a pull-to-refresh list of recent visitors backed by VisitorListViewModel, in the same flow
 * as the follow list. initData prepares the header bar, skeleton, refresh header and adapter.
 * initView subscribes VisitorListObserver and makes the first request. Every request goes through
 * loadData, using pageOf as the count of pages already loaded. pageOf, adapterOf, emptyViewOf and
 * showSkeleton are internal so that the observer, which receives this activity, can reach them.
 */
package com.hikvision.ugc.userprofile.vistor

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.widget.skeleton.Skeleton
import com.base.ui.widget.skeleton.SkeletonScreen
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.vistor.ui.UserIdProvider
import com.hikvision.ugc.userprofile.vistor.ui.UserTypeProvider
import com.hikvision.ugc.userprofile.vistor.ui.ViewModelLazyProvider
import com.hikvision.ugc.userprofile.vistor.ui.VisitorListAdapter
import com.hikvision.ugc.userprofile.vistor.ui.VisitorListObserver
import com.hikvision.ugc.userprofile.vistor.ui.VisitorListViewModel
import com.hikvision.ugc.userprofile.vistor.ui.VisitorRefreshHandler
import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_activity_vistor_list.*

/**
 * 最近访客列表页面
 */
@Route(path = "/ugc/VisitorListActivity")
class VisitorListActivity :
    BaseMVVMActivity<VisitorListViewModel>(),
    EmptyStatusView.OnActionClickListener {

    // 页数
    internal var pageOf = 0

    // 访客列表adapter
    internal val adapterOf: VisitorListAdapter by lazy {
        // Created on first access and bound to rvList at the end of initData.
        VisitorListAdapter(this)
    }

    // 空布局处理器
    internal val emptyViewOf: EmptyStatusView by lazy {
        EmptyStatusView(this).apply {
            // The network error refresh action calls onRetry.
            setOnNetErrorRefreshClickListeners(this@VisitorListActivity)
        }
    }

    // skeleton
    private var skeleton: SkeletonScreen? = null

    // 是否显示skeleton
    internal var showSkeleton = true
        set(value) {
            field = value
            // Turning the flag off hides a skeleton that is showing; turning it back on shows
            // nothing.
            if (!value) skeleton?.hide()
        }

    // 用户ID
    private val userId by lazy(UserIdProvider(this))

    // 用户类型
    private val userType by lazy(UserTypeProvider(this))

    // The view model is obtained lazily through ViewModelLazyProvider, with this activity and two
    // null arguments.
    override fun createViewModelLazy(): Lazy<VisitorListViewModel> = lazy(ViewModelLazyProvider(this, null, null))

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
            // Uses the same skeleton layout as the follow list page, and only if showSkeleton is
            // still true here.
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

            // The refresh header stays for at least 500 ms, even if data returns faster.
            ptrFrameLayout.setLoadingMinTime(500)
            // 添加事件
            ptrFrameLayout.setPtrHandler(object : PtrHandler {
                // 构造一个判断是否允许刷新的条件，使用帮助类的方法，判断content是否为空。若为空，则可以刷新
                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout?,
                    content: View?,
                    header: View?
                ): Boolean {
                    // Checks rvList instead of content, so a pull is allowed only when the list
                    // cannot scroll further up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvList, header)
                }

                // 下拉刷新
                override fun onRefreshBegin(frame: PtrFrameLayout?) {
                    // Resetting the counter makes the next call request page 1.
                    pageOf = 0
                    loadData()
                }
            })
        }

        // 数据适配器
        rvList.adapter = adapterOf
    }

    override fun initView() {
        with(vm) {
            // The observer is registered before the first loadData, so the first page reaches it.
            pageLiveData.observe(this@VisitorListActivity, VisitorListObserver(this@VisitorListActivity))
        }

        loadData()
    }

    /**
     * 加载数据
     */
    internal fun loadData() {
        userId?.let { id ->
            if (id >= 0) {
                // Requests the page after pageOf, 20 per page: with pageOf = 0 this asks for page
                // 1. pageOf is not advanced here.
                vm.loadVisitors(pageOf + 1, 20, id)
                return
            }
        }

        // Reached when userId is null or negative. The adapter gets the error empty view and no
        // request is made.
        adapterOf.apply {
            // 空布局
            emptyViewOf.show("参数错误")
            setEmptyView(emptyViewOf)
        }
    }


    /**
     * 空布局重试
     */
    override fun onRetry() {
        // Reuses the current pageOf, so the last requested page is fetched again.
        loadData()
    }
}
