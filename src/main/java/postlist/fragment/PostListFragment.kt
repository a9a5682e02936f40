/*
 * Shows a paged list of posts with a skeleton placeholder, pull-to-refresh and load-more, while
 * subclasses do the actual fetching in onRefresh. A pull sets page to 0 and calls onRefresh.
 * Load-more calls onRefresh with page unchanged. The subclass passes each response to
 * handleResult, which replaces or appends rows depending on page, sets the footer state, advances
 * page and closes the refresh header and skeleton. Separately, deletion results from the view
 * model's postCountData remove rows from the shared adapter. The fields page, pagingMode and
 * firstLoad are shared state that all of these paths read and update.
 */
package postlist.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import app.log.Logger
import com.dalsabex.base.bean.PagingBaseBean
import app.fragment.BaseFragment
import app.http.result.Resource
import app.activity.ActivityStack
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.ui.layout.bindScrollFab
import app.ui.decoration.VerticalSpaceDecoration
import app.ui.loadmore.adapter.OnLoadMoreListener
import com.dalsabex.base.ui.skeleton.Skeleton
import com.dalsabex.base.ui.skeleton.SkeletonController
import app.util2.isNotEmpty
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.UgcUserBean
import app.comment.ReportDialog
import app.post.viewmodel.PostViewModel
import app.post.ui.PostListAdapter
import ugc.user.callback.UserActionCallback
import ugc.user.callback.UserTag
import com.hikvision.ugc.userprofile.CanRefreshChecker
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.ugc_fragment_post_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 帖子列表页
 */
open class PostListFragment : BaseFragment(), OnLoadMoreListener ,UserActionCallback,UserTag{

    /**
     * Stays null until onCreate assigns it through Koin. onCreate reads it before assigning, so a
     * reused instance with an existing model and a non-empty adapter keeps its rows and clears
     * initialLoad.
     */
    protected var viewModel: PostViewModel? = null
    /**
     * Zero means the next result replaces the list. Each non-empty successful result increments
     * it, so a first page of 10 rows with more available sets it to 1 and the next result is
     * appended.
     */
    protected var page = 0
    private lateinit var mSkeleton:SkeletonController

    /**
     * A nonzero value trusts the bean's hasMore(). Zero infers more data from the row count: 10 on
     * the first page, or pageSize on later pages. The value is also passed to the adapter.
     */
    protected var pagingMode = 1

    /**
     * 是否第一次加载，第一次加载就显示骨架屏
     */
    private var firstLoad = true
    /**
     * Created on first access, which happens in onCreate's size check. It falls back to the top
     * activity when the fragment has no activity, and this fragment serves as both user-action
     * callback and load-more listener.
     */
    protected val adapter: PostListAdapter by lazy {
        PostListAdapter(
            activity ?: ActivityStack.getInstance().getTopActivity(),
            pagingMode,
            this
        ).apply {
            setLoadMoreAvailable(true)
            setLoadMoreListener(this@PostListFragment)
            // The footer and empty view come from getEmptyLayoutId, which subclasses may override.
            setLoadMoreLayout(this@PostListFragment.getEmptyLayoutId())
        }
    }
    /**
     * 是否需要订阅数据
     */
    private var observing: Boolean = true
    /**
     * 是否第一次加载,默认值true
     */
    protected var initialLoad = true
    /**
     * 当前fragment是否可见
     */
    private var visibleToUser = true
    /**
     * Lazy, so every view created for this fragment reuses one decoration instance.
     */
    private val itemDecoration by lazy { VerticalSpaceDecoration(8f, true) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.tag("PostListFragment").debug("PostListFragment--onActivityResult")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observing = true
        // Reading adapter here instantiates the lazy adapter if it does not exist yet.
        if (viewModel == null || adapter.getDataSize() <= 0) {
            page = 0
        } else
            initialLoad = false
        viewModel = createViewModel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ugc_fragment_post_list, container, false)
    }

    /**
     * Overriding subclasses must call this method, because it binds the adapter, the refresh
     * layout and the observers.
     */
    @CallSuper
    override fun initView() {
        // The skeleton is only shown until the first result arrives, because handleResult clears
        // firstLoad.
        if (firstLoad) {
          mSkeleton =  Skeleton.bind(flSkeleton)
                .load(R.layout.ugc_fragment_post_list_skeleton)
                .show()
        }
        setupRefreshLayout(ptrFrameLayout)
        rvList.adapter = adapter
        rvList.addItemDecoration(itemDecoration)
        rvList.bindScrollFab(activity)
        // Because observeData uses the fragment as lifecycle owner, the flag keeps a recreated
        // view from registering a second observer.
        if (observing) {
            observeData()
            observing = false
        }
    }

    private fun setupRefreshLayout(refreshLayout: PtrFrameLayout) {
        initRefreshHeader(refreshLayout)
        refreshLayout.setPullToRefresh(true)
        refreshLayout.setLoadingMinTime(500)
        refreshLayout.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                // A host activity implementing CanRefreshChecker decides through isEnabled.
                // Otherwise, pulling is allowed only when the content is scrolled to its top.
                val activity = activity
                return if (activity is CanRefreshChecker) activity.isEnabled else PtrDefaultHandler.checkContentCanBePulledDown(
                    frame,
                    content,
                    header
                )
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Resetting page before onRefresh makes handleResult treat the response as a
                // replacement for the list.
                page = 0
                onRefresh()
            }
        })
    }

    protected open fun initRefreshHeader(refreshLayout: PtrFrameLayout) {
        val header = PtrDefaultHeader(activity)
        refreshLayout.headerView = header
        refreshLayout.addPtrUIHandler(header)
        // A zero close duration hides the header at once. handleResult may change this value for
        // each result.
        refreshLayout.setDurationToCloseHeader(0)
    }

    /**
     * 刷新数据，由子类重写
     */
    protected open fun onRefresh(){

    }


    /**
     * page is left untouched here, so the subclass requests the next page and handleResult appends
     * the rows.
     */
    override fun onLoadMore() {
        onRefresh()
    }

    protected open fun getEmptyLayoutId() = R.layout.default_empty_on_mvvm




    private fun createViewModel(): PostViewModel {
        return viewModel<PostViewModel>().value
    }

    protected open fun observeData() {
        // The pair's first element is an adapter position. A success with a negative position
        // removes nothing, and Loading is ignored.
        viewModel?.postCountData?.observe(this, Observer { result ->
            when (result.second) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    //删除帖子
                    if (result.first >= 0)
                        adapter.removeItem(result.first)
                }
                is Resource.Error -> {
                    ToastUtils.show((result.second as Resource.Error).message)
                }
            }
        })
    }


    /**
     * Ignores null input. On success it branches on page (0 replaces, anything else appends), and
     * in every non-null case it ends by clearing firstLoad and hiding the skeleton.
     */
    open fun handleResult(resource: Resource<PagingBaseBean<PostItemBean>?>?) {
        if(resource==null)return
        if (resource is Resource.Success) {
            Logger.tag("handleResult").debug("size->${resource.data?.rows?.size}")
            when (page) {
                //刷新
                0 -> {
                    // With pagingMode 0, a first page of 10 rows gives hasMore true, and a page of
                    // 7 rows gives false.
                    val hasMore = if (isNotEmpty(resource.data?.rows)) {
                        if (pagingMode != 0)
                            resource.data!!.hasMore()
                        else
                            ((resource.data?.rows!!).size == 10)
                    } else false
                    if (hasMore) {
                        adapter.setItems(resource.data!!.rows)
                        // On the first load no refresh was started by a pull, so the header is not
                        // completed.
                        if (!firstLoad) {
                            ptrFrameLayout.setDurationToCloseHeader(
                                if (isDelayCompleteView) 1000 else 0
                            )
                            ptrFrameLayout.refreshComplete();
                            adapter.showLoadingFooter()
                        }
                        page++
                    } else {
                        //没有更多数据
                        if (resource.data?.rows!=null) {
                            //数据为空
                            if (resource.data?.rows!!.isEmpty()!!) {
                                ptrFrameLayout.setDurationToCloseHeader(0)
                                adapter.setUseEmpty()
                            } else {
                                ptrFrameLayout.setDurationToCloseHeader(
                                    if (isDelayCompleteView) 1000 else 0
                                )
                                page++
                            }
                        }
                        adapter.setItems(resource.data?.rows)
                        if (!firstLoad) {
                            ptrFrameLayout.refreshComplete();
                        }
                        adapter.showLoadEnd()

                    }

                }
                //加载更多
                else -> {
                    // With pagingMode 0 and a pageSize of 20, 20 rows keep loading while 15 rows
                    // are appended and the end footer is shown.
                    val hasMore = if (isNotEmpty(resource.data?.rows))
                        if (pagingMode != 0)
                            resource.data!!.hasMore()
                        else
                            (resource.data!!.rows!!).size == resource.data!!.pageSize
                    else
                        false
                    if (hasMore) {
                        adapter.addItems(resource.data!!.rows!!)
                        adapter.showLoading()
                        page++
                    } else {
                        if (isNotEmpty(resource.data?.rows)) {
                            adapter.addItems(resource.data!!.rows!!)
                            page++
                        }
                        adapter.showLoadEnd()

                    }
                }
            }
        } else if (resource is Resource.Error) {
            // An error leaves page unchanged, so a retry asks for the same page. On page 0 the
            // empty view shows the failure text.
            when (page) {
                0 -> {
                    if (!firstLoad) {
                        ptrFrameLayout.setDurationToCloseHeader(0)
                        ptrFrameLayout.refreshComplete();
                    }
                    adapter.setUseEmpty("加载失败")
                }
                else -> {
                    adapter.showRetryButton()
                }
            }
        }
        if (firstLoad) firstLoad = false
        // mSkeleton is bound in initView only while firstLoad is true, and the result path hides
        // it on every call.
        mSkeleton.hide()
    }

    /**
     * Subclasses returning true keep the header open for 1000 ms after a non-empty refresh.
     */
    protected open val isDelayCompleteView: Boolean
        protected get() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built lazily on the first report, so the fragment must be attached to an activity at that
     * point.
     */
    private val reportDialog: ReportDialog by lazy { ReportDialog(activity!!, 1) }


    override fun onDelete(postId: Long) {
        // The adapter position is looked up from the post id and passed to the view model together
        // with the id.
        viewModel?.loadPostByTime(adapter!!.findPositionById(postId), postId)
    }

    override fun onReport(postId: Long) {
        reportDialog.open(postId)
    }

    override fun onCollectChanged(isCollect : Boolean) {
    }

    /**
     * Forwards the holder index and the user to the view model unchanged.
     */
    override fun onFollowChanged( viewHolder: Int, data: UgcUserBean) {
          viewModel?.loadUserFollow(viewHolder, data)
    }

    override fun onUnfollowChanged(viewHolder: Int, data: UgcUserBean) {
        viewModel?.loadCommentCount(viewHolder, data)
    }

    companion object
}
