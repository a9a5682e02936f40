/*
 * Shows a paged, pull-to-refresh list of a user's fans, backed by a view model. initData sets up
 * the header, the refresh header and the adapter, plus a skeleton placeholder when this is the
 * first load. initView attaches observers to the fans and action data and then requests the first
 * page. loadUsers is the single fetch path, shared by initView and onLoadMore, and it reads the
 * page counter held here. Follow and unfollow callbacks forward the user bean to the view model.
 */
package com.hikvision.ugc.userprofile.fans

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.base.ui.widget.skeleton.Skeleton
import com.base.ui.widget.skeleton.SkeletonScreen
import app.fans.ui.BackClickListener
import app.fans.ui.EmptyViewProvider
import app.fans.ui.FansAdapterProvider
import app.fans.ui.FansListObserver
import app.fans.ui.FansListViewModel
import app.fans.ui.FansPtrHandler
import app.fans.ui.FansUserAdapter
import app.fans.ui.FansViewModelProvider
import app.fans.ui.NoOpObserver
import app.fans.ui.UserActionCallback
import app.fans.ui.UserIdProvider
import app.fans.ui.UserTypeProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserBean
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_activity_fans_list.*

@Route(path = "/ugc/FansListActivity")
class FansListActivity : BaseMVVMActivity<FansListViewModel>(), UserActionCallback,
    OnLoadMoreListener {

    private var skeleton: SkeletonScreen? = null
    // Last loaded page; loadUsers asks for page + 1, and nothing in this class advances it.
    internal var page = 0
    internal var isFirstLoad = true
        set(value) {
            field = value
            if (!value) skeleton?.hide()
        }

    private val adapterLazy = lazy(FansAdapterProvider(this))

    private val emptyViewLazy = lazy(EmptyViewProvider(this))

    private val userIdLazy = lazy(UserIdProvider(this))
    private val userTypeLazy = lazy(UserTypeProvider(this))

    override fun getLayout(): Any =
        R.layout.ugc_activity_fans_list

    override fun createViewModelLazy(): Lazy<FansListViewModel> =
        lazy(FansViewModelProvider(this, null, null))

    override fun initData() {
        ahbHeaderBar.apply {
            setTitle("粉丝")
            setBackListener(BackClickListener(this@FansListActivity))
        }
        if (isFirstLoad) {
            skeleton = Skeleton.bind(flSkeleton)
                .load(R.layout.ugc_activity_follow_user_list_skeleton)
                .show()
        }
        // The default header serves both as the visible header and as a registered UI handler, so
        // it receives pull and refresh state changes. Each refresh stays visible for at least 500
        // ms.
        ptrFrameLayout?.let {
            val header = PtrDefaultHeader(it.context)
            ptrFrameLayout.headerView = header
            ptrFrameLayout.addPtrUIHandler(header)
            it.setLoadingMinTime(500)
            it.setPtrHandler(FansPtrHandler(this))
        }
        rvList.adapter = getAdapter()
    }

    override fun initView() {
        vm.fansLiveData.observe(this, FansListObserver(this))
        vm.actionLiveData.observe(this, NoOpObserver)
        // Observers are attached before the first request, so its result reaches FansListObserver.
        this.loadUsers()
    }

    internal fun loadUsers() {
        // Example: id 42 with page 0 calls loadFans(42, 1, 20). A null or negative id falls
        // through to the error empty view.
        getTargetUserId()?.let {
            if (it >= 0) {
                vm.loadFans(it, page + 1, 20)
                return
            }
        }
        // Without a valid user id the list shows a parameter error instead
        (getAdapter()).apply {
            val emptyView = this@FansListActivity.getEmptyView()
            emptyView.message = "参数错误"
            setEmptyView(emptyView)
        }
    }

    override fun onLoadMore() {
        loadUsers()
    }

    override fun onUnfollow(userBean: UgcUserBean) {
        vm.unfollowUser(userBean)
    }

    override fun onFollow(userBean: UgcUserBean) {
        vm.followUser(userBean)
    }

    // The adapter and the empty view are each built once by their providers, so repeated calls
    // return the same instance.
    fun getAdapter(): FansUserAdapter {
        return adapterLazy.value
    }

    fun getEmptyView(): EmptyStatusView {
        return emptyViewLazy.value
    }

    fun getTargetUserId(): Int? {
        return userIdLazy.value
    }

    fun getUserType(): Int {
        return userTypeLazy.value
    }
}
