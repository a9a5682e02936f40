package com.hikvision.ugc.userprofile.follow

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.widget.list.callback.IEmptyViewCallBack
import com.base.ui.widget.skeleton.Skeleton
import com.base.ui.widget.skeleton.SkeletonScreen
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserBean
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler2
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_activity_follow_user_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 粉丝列表、关注列表页面
 */
@Route(path = "/ugc/FollowUserListActivity")
class FollowUserListActivity :
    BaseMVVMActivity<FollowUserListViewModel>(),
    FollowUserListener, IEmptyViewCallBack {

    /**
     * Passes this activity as the FollowUserListener, so follow and unfollow taps in rows reach
     * onFollow and onUnfollow below.
     */
    private val adapter by lazy { FollowUserListAdapter(this) }
    private val emptyView by lazy {
        EmptyStatusView(this).apply {
            // The retry button of the empty view calls back into onRetry, which repeats loadData
            // with the current page.
            setExtraViewEvent(this@FollowUserListActivity)
        }
    }

    // skeleton
    private var skeleton: SkeletonScreen? = null
    private var showSkeleton = true// 是否显示skeleton

    // 页数
    private var page = 0
    private val userId by lazy {
        // Stays null when the extra is missing, and loadData then shows the parameter error
        // instead of making a request.
        intent?.extras?.getInt(USER_ID)
    }
    private val userType by lazy {
        // Defaults to 2 when no USER_TYPE extra is given; this value is passed unchanged to
        // loadVisitors.
        intent?.extras?.getInt(USER_TYPE) ?: 2
    }

    override fun getLayout(): Any {
        return R.layout.ugc_activity_follow_user_list
    }

    override fun createViewModelLazy(): Lazy<FollowUserListViewModel> = viewModel()

    override fun initData() {
        ahbHeaderBar.setTitle("关注")
        // 设置返回按钮事件
        ahbHeaderBar.setBackListener {
            onBackPressed()
        }
        // 骨架屏
        if (showSkeleton) {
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
                    // only when the list is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvList, header)
                }

                // 下拉刷新
                override fun onRefresh(frame: PtrFrameLayout?) {
                    // Resetting to 0 makes loadData request page 1, and the observer then replaces
                    // the list instead of appending to it.
                    page = 0
                    loadData()
                }

                override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                    // false 不允许加载更多
                    ptrFrameLayout.loadMoreComplete(false)
                }

            }
        }
        // 设置适配器
        rvList.adapter = adapter
    }

    override fun initView() {
        with(viewModel) {
            pageLiveData.observe(this@FollowUserListActivity,
                Observer<List<UgcUserBean>> {
                    // 刷新完毕
                    ptrFrameLayout?.refreshComplete()
                    skeleton?.hide()
                    // page counts the responses received since the last reset, so after this line
                    // it equals the number of the page just shown.
                    page++
                    skeleton = null
                    // false 不允许加载更多
                    ptrFrameLayout?.loadMoreComplete(false)

                    // For the first page a null list goes straight to changeData; for later pages
                    // a null list is ignored.
                    if (page == 1) {
                        // 第一页，替换数据
                        adapter.changeData(it)

                    } else {
                        // 添加新的数据
                        it?.let {
                            adapter.addData(it)
                        }
                    }

                    // 适配器中的条数小于8时不再加载更多
                    if (adapter.data.size < 8) {
                        ptrFrameLayout.loadMoreComplete(false)
                        ptrFrameLayout.refreshComplete()
                        // 设置无更多数据
                        adapter.setEnableLoadMore(false)
                        adapter.loadMoreEnd()
                    }
                })

            operationLiveData.observe(this@FollowUserListActivity, Observer<OperationResult> {
                // Every follow or unfollow result is shown through checkAndShowToast, whether it
                // succeeded or failed.
                it.checkAndShowToast()
            })
        }

        loadData()
    }

    private fun loadData() {
        userId?.let { id ->
            if (id >= 0) {
                viewModel.loadVisitors(userType, id, page + 1)
                // Returning here skips the empty view, which is shown only for a null or negative
                // id.
                return
            }
        }

        adapter.apply {
            // 空布局
            emptyView.show("参数错误")
            // Shows "参数错误" as the empty state. The skeleton stays bound, because only a data
            // response hides it.
            setEmptyView(emptyView)
        }
    }

    override fun onRetry() {
        loadData()
    }

    override fun onUnfollow(userBean: UgcUserBean) {
        viewModel.unfollowUser(userBean)
    }

    override fun onFollow(userBean: UgcUserBean) {
        viewModel.followUser(userBean)
    }
}
