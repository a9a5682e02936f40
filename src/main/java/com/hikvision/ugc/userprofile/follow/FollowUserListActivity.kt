/*
 * Shows a pull-to-refresh list of users backed by FollowLineViewModel, with follow and unfollow
 * actions. initData builds the header bar, an optional skeleton placeholder, the refresh header
 * and the adapter. initView subscribes the observers and starts the first load. The first load, a
 * pull-down and a retry all go through loadData. The internal members are state that
 * FollowListObserver can reach, since it is given this activity.
 */
package com.hikvision.ugc.userprofile.follow

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.widget.skeleton.Skeleton
import com.base.ui.widget.skeleton.SkeletonScreen
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserBean
import com.hikvision.ugc.userprofile.vistor.model.EmptyObserver
import com.hikvision.ugc.userprofile.vistor.model.FollowLineViewModel
import com.hikvision.ugc.userprofile.vistor.model.FollowListObserver
import com.hikvision.ugc.userprofile.vistor.model.FollowUserAdapter
import com.hikvision.ugc.userprofile.vistor.model.FollowUserListener
import com.hikvision.ugc.userprofile.vistor.model.UserIdLazy
import com.hikvision.ugc.userprofile.vistor.model.UserTypeLazy
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_activity_follow_user_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 粉丝列表、关注列表页面
 */
@Route(path = "/ugc/FollowUserListActivity")
class FollowUserListActivity :
    BaseMVVMActivity<FollowLineViewModel>(),
    FollowUserListener, EmptyStatusView.OnActionClickListener {

    /**
     * Created on first access with this activity for both arguments; the activity also implements
     * FollowUserListener.
     */
    internal val adapter by lazy { FollowUserAdapter(this, this) }
    internal val emptyView by lazy {
        EmptyStatusView(this).apply {
            // Tapping refresh on the network error state calls onRetry.
            setOnNetErrorRefreshClickListeners(this@FollowUserListActivity)
        }
    }

    // skeleton
    private var skeleton: SkeletonScreen? = null
    internal var showSkeleton = true// 是否显示skeleton
        set(value) {
            field = value
            // Setting false hides a shown skeleton; setting true later does not bring it back,
            // because the skeleton is only bound in initData.
            if (!value) skeleton?.hide()
        }

    // 页数
    internal var page = 0
    /**
     * Computed once, on first access, by UserIdLazy; loadData treats null or a negative value as
     * invalid.
     */
    private val userId by lazy(UserIdLazy(this))
    private val userType by lazy(UserTypeLazy(this))

    override fun getLayout(): Any {
        return R.layout.ugc_activity_follow_user_list
    }

    override fun createViewModelLazy(): Lazy<FollowLineViewModel> = viewModel()

    override fun initData() {
        ahbHeaderBar.setTitle("关注")
        // 设置返回按钮事件
        ahbHeaderBar.setBackListener {
            onBackPressed()
        }
        // 骨架屏
        if (showSkeleton) {
            // Bound only if showSkeleton is still true here; it stays up until showSkeleton is set
            // to false.
            skeleton = Skeleton.bind(flSkeleton)
                .load(R.layout.ugc_activity_follow_user_list_skeleton)
                .show()
        }

        // 刷新框架
        ptrFrameLayout?.let {
            // 实例化PtrDefaultHeader对象
            val header = PtrDefaultHeader(it.context)
            // 设置刷新view
            ptrFrameLayout.headerView = header
            ptrFrameLayout.addPtrUIHandler(header)
            // Keeps the refresh header visible for at least 500 ms even when the reply comes
            // sooner.
            ptrFrameLayout.setLoadingMinTime(500)
            // 添加事件
            ptrFrameLayout.setPtrHandler(object : PtrHandler {
                // 构造一个判断是否允许刷新的条件，使用帮助类的方法，判断content是否为空。若为空，则可以刷新
                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout?,
                    content: View?,
                    header: View?
                ): Boolean {
                    // Tests rvList rather than the passed content view, so a pull-down starts only
                    // when the list is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvList, header)
                }

                // 下拉刷新
                override fun onRefreshBegin(frame: PtrFrameLayout?) {
                    // Reset first so the request asks for page 1: page 0 leads to loadVisitors(1,
                    // 20, id).
                    page = 0
                    loadData()
                }
            })
        }
        // 设置适配器
        rvList.adapter = adapter
    }

    override fun initView() {
        with(vm) {
            // Paging, refresh completion and the empty view are handled by FollowListObserver.
            pageLiveData.observe(this@FollowUserListActivity, FollowListObserver(this@FollowUserListActivity))
            operationLiveData.observe(this@FollowUserListActivity, EmptyObserver)
        }

        // Runs after both observers are registered, so they receive the first response.
        loadData()
    }

    internal fun loadData() {
        userId?.let { id ->
            if (id >= 0) {
                // Asks for the page after the counter, 20 items each: with page = 2 this requests
                // page 3. page itself is left unchanged here.
                vm.loadVisitors(page + 1, 20, id)
                return
            }
        }

        // Reached when userId is null or negative. No request is sent, and the list shows the
        // error empty view instead.
        adapter.apply {
            // 空布局
            emptyView.show("参数错误")
            setEmptyView(emptyView)
        }
    }

    override fun onRetry() {
        // Uses the current page counter, so it re-requests the same page as the last load.
        loadData()
    }

    override fun onUnfollow(userBean: UgcUserBean) {
        // Follow and unfollow taps are passed to the view model unchanged.
        vm.unfollowUser(userBean)
    }

    override fun onFollow(userBean: UgcUserBean) {
        vm.followUser(userBean)
    }
}
