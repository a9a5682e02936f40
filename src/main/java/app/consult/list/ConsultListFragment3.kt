/*
 * Shows a paged list of consult video items for one video type and an optional keyword, loaded
 * through ConsultListPresenter, which reports back through showList or showListError with flags
 * telling a load-more from a refresh. Pull-to-refresh goes through RefreshHandler and load-more
 * through LoadMoreListener2; both read videoType and keyword from this fragment when they fire.
 * Item clicks go through ConsultItemClickListener, which reads consultItems. onViewCreated
 * attaches and wires the adapter built in initView. setKeyword either reloads at once or defers
 * the reload through needsLoad until the page becomes visible.
 */
package app.consult.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.bean.ConsultListBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import app.mvp.BaseMvpFragment
import d.n.t.a.consult.adapter.ConsultVideoAdapter
import app.support.nav.task.DisplayUtils
import app.ui.callback.Refreshable
import app.ui.layout2.addScrollFabCall
import com.hikvision.common.util.NetworkUtils
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.hknc_consult_fragment_list.*

class ConsultListFragment3 : BaseMvpFragment<ConsultListView, ConsultListPresenter>(), ConsultListView, Refreshable {
    override fun getLayoutId(): Int = R.layout.hknc_consult_fragment_list

    override fun onRefresh() {
        // Shows the pull header and starts a refresh as if the user had pulled, which reaches the
        // presenter through RefreshHandler.
        ptrFrameLayout.autoRefresh()
    }

    // The click listener reads videoType and consultItems only when a row is tapped, so it sees
    // the values current at that time.
    override fun initView(mRootView: View) {
        //初始化列表
        adapter = ConsultVideoAdapter(R.layout.hknc_consult_item_list,
            context, ConsultItemClickListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.addScrollFabCall(activity)

        // video_type is required: a missing argument bundle or value throws here, while keyword
        // may be absent and stays null.
        videoType = arguments!!.getString("video_type")!!
        keyword = arguments?.getString("keyword")

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.adapter = adapter
        // Starts the first page load as soon as the list is wired; its result arrives in showList
        // or showListError.
        presenter?.loadByType(videoType, keyword)

        //刷新
        val header = PtrDefaultHeader(context)
        ptrFrameLayout.setHeaderView(header)
        // Keeps the refresh header visible for at least 1500 ms even when the result comes back
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.addPtrUIHandler(header)
        ptrFrameLayout.setPtrHandler(RefreshHandler(this))
        adapter?.setOnLoadMoreListener(LoadMoreListener2(this))
        // Stops the playing video when its row leaves the screen.
        recyclerView.addOnChildAttachStateChangeListener(VideoAutoPlayScrollListener())
    }

    //设置当前页面
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A keyword set with refreshNow false is applied here the next time the page becomes
        // visible, and clearing needsLoad makes that reload run once.
        if (isVisibleToUser && needsLoad) {
            presenter?.refreshByType(videoType, keyword)
            needsLoad = false
        }
    }


    override fun createPresenter(): ConsultListPresenter {
        return ConsultListPresenter()
    }

    // The pull header is closed only for refresh errors; with no network a load-more also gets
    // the retry state.
    override fun showListError(isLoadMore: Boolean, isRefresh: Boolean, message: String?) {
        if (isRefresh) {
            ptrFrameLayout.refreshComplete()
        }
        // With a network, a failed load-more only marks the footer as failed and keeps the shown
        // rows, while a failed first load or refresh shows the message in the empty view.
        if (NetworkUtils.isNetWorkAvailable(context)) {
            if (isLoadMore) {
                adapter?.loadMoreFail()
            } else {
                showLoadError(message)
            }
        } else {
            if (isLoadMore) adapter?.loadMoreFail()
            showLoadError("网络异常")
        }
    }

    override fun showList(isLoadMore: Boolean, isRefresh: Boolean, bean: ConsultListBean?) {
        // A refresh with rows replaces the list and resets the load-more footer; an empty refresh
        // drops any old rows and shows the no-data state.
        if (isRefresh) {
            if (bean?.rows!!.size > 0) {
                //有数据
                ptrFrameLayout.refreshComplete()
                consultItems?.clear()
                consultItems = bean.rows
                adapter?.setNewData(consultItems)
                adapter?.loadMoreComplete()
            } else {
                if (consultItems != null && consultItems!!.size > 0) {
                    adapter?.clearData()
                }
                showLoadError(null)
            }
        } else {
            if (isLoadMore) {
                // Rows are appended either way; isLoadEnd only decides whether the footer shows
                // the end state or stays ready for the next page.
                if (bean!!.isLoadEnd()) {
                    adapter?.addData(bean.rows!!)
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.addData(bean.rows!!)
                    adapter?.loadMoreComplete()
                }
            } else {
                // On a first load an empty result shows no-data and leaves consultItems as it was,
                // while a null bean sets consultItems to null.
                if (bean != null && bean.rows?.size == 0) {
                    showLoadError(null)
                    return
                }
                consultItems = bean?.rows
                adapter?.setNewData(consultItems)
            }
        }
    }

    fun showLoadError(message: String?) {
        ptrFrameLayout?.refreshComplete()
        // The empty view is built once and reused; a null message shows the no-data state.
        if (emptyView == null) {
            emptyView = EmptyStatusView(context)
            emptyView!!.showNoData()
        }
        if (message != null) {
            // This is the same literal showListError passes when there is no network, so it picks
            // the network-error state; any other text is shown as a generic error.
            if (message == "网络异常") {
                emptyView?.showNetworkError()
            } else {
                emptyView?.showError(message)
            }
        } else {
            emptyView?.showNoData()
        }
        adapter?.setEmptyView(emptyView)
    }

    //内部类,item间的分割线
    private inner class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converted from 8 dp to pixels once, when the decoration is created.
         */
        private val spacing = DisplayUtils.dpToPx(context, 8f)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // With 5 items, positions 0 to 3 get the spacing and position 4 does not; a child with
            // no position (-1) gets it too, unless the adapter is empty or missing.
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Item positions run from 0 to itemCount-1; all but the last get the top spacing.
            if (adapterPosition != (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.top = spacing
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Replaced by refresh and first-load results; ConsultItemClickListener passes it with the
    // tapped position, so it must be non-null when a row is tapped.
    var consultItems: ArrayList<ConsultListItemBean>? = null
    private var emptyView: EmptyStatusView? = null
    private var adapter: ConsultVideoAdapter? = null
    var videoType = ""
    var keyword: String? = null
    // Set by setKeyword when the reload is deferred and cleared once setUserVisibleHint runs it.
    private var needsLoad = false

    // The keyword is stored first, so a later pull-to-refresh or load-more also uses it.
    fun setKeyword(keyWord: String, refreshNow: Boolean) {
        this.keyword = keyWord
        if(refreshNow) {
            presenter?.refreshByType(videoType, keyword)
        } else {
            needsLoad = true
        }
    }
}
