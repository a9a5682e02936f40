/*
 * Shows consult posters in a two-column staggered grid with pull-to-refresh and load-more.
 * PtrRefreshHandler and LoadMoreListener pass the current keyword to the presenter. The
 * presenter's callbacks then call showList or showListError with the loadingMore and refreshing
 * flags as they stood when the response arrived, and those flags choose which path runs.
 * onViewCreated attaches the adapter built in initView and registers load-more through it, so a
 * null adapter silently skips both.
 */
package app.consult.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hikvision.common.util.NetworkUtils
import d.n.t.a.consult.adapter.ConsultPosterAdapter
import app.mvp.BaseMvpFragment
import app.support.nav.task.DisplayUtils
import app.ui.callback.Refreshable
import app.ui.layout2.addScrollFabCall
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.bean.ConsultListBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

class ConsultListFragment2 : BaseMvpFragment<ConsultListView, ConsultListPresenter>(),
        ConsultListView, Refreshable {
    /**
     * Rows from the last first load or non-empty refresh; load-more rows go to the adapter's
     * addData and are not assigned here.
     */
    private var items: ArrayList<ConsultListItemBean>? = null
    private var emptyStatusView: EmptyStatusView? = null
    private var adapter: ConsultPosterAdapter? = null
    var keyword: String? = null
    /**
     * Set by applyKeyword when the reload is deferred; setUserVisibleHint consumes it once the
     * fragment becomes visible.
     */
    private var needRefresh: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.support_fragment_poster_recycler_view
    }

    /**
     * Starts the pull-to-refresh animation, which leads to PtrRefreshHandler.onRefreshBegin and
     * the presenter's refresh; the view must already exist.
     */
    override fun onRefresh() {
        view!!.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).autoRefresh()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).addScrollFabCall(activity)
        keyword = arguments?.getString("keyword")
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = staggeredGridLayoutManager
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        view.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(ItemSpacingDecoration())
        // The first page is requested with both flags false, so its result takes showList's
        // plain-load branch.
        presenter?.requestList(keyword)
        val header = PtrDefaultHeader(context)
        view.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).apply {
             headerView = header
             setLoadingMinTime(1500)
             addPtrUIHandler(header)
             setPtrHandler(PtrRefreshHandler(this@ConsultListFragment2))
        }
        adapter?.apply {
            setOnLoadMoreListener(LoadMoreListener(this@ConsultListFragment2))
        }
    }

    override fun setUserVisibleHint(isVisibleToUser:Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a reload deferred by applyKeyword runs here, and the flag is cleared so it runs
        // once.
        if (isVisibleToUser && needRefresh) {
            presenter?.refresh(keyword)
            needRefresh = false
        }
    }
    /**
     * Each item gets 12 dp above it and 6 dp on each side, so two neighbouring columns end up 6 +
     * 6 = 12 dp apart.
     */
    private inner class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        val spacing: Int = DisplayUtils.dpToPx(context, 12f)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = spacing
            outRect.right = spacing / 2
            outRect.left = spacing / 2

        }
    }

    /**
     * Stops any refresh animation and sets the empty view on the adapter. The view is created once
     * and then reused. A null message shows the plain empty state, the network-error text from
     * showListError shows the network-error state, and any other text is shown as is.
     */
    fun showEmptyStatus(msg: String?) {
        view?.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)?.refreshComplete()
        if (emptyStatusView == null) {
            emptyStatusView = EmptyStatusView(context)
            emptyStatusView!!.showEmpty()
        }
        if (msg == null) {
            emptyStatusView?.showEmpty()
        }
        msg?.let {
            if (msg.equals("网络异常")) {
                emptyStatusView?.showNetworkError()
            } else {
                emptyStatusView?.showMessage(msg)
            }
        }
        adapter?.setEmptyView(emptyStatusView)
    }

    override fun initView(mRootView: View) {
        adapter = ConsultPosterAdapter(
                R.layout.support_item_consult_poster, context)
    }

    /**
     * A failed load-more only marks the adapter footer as failed and keeps the rows already shown.
     * Any other failure shows the empty view, with the server message when connected and the
     * network-error text when not.
     */
    override fun showListError(loadingMore: Boolean, refreshing: Boolean, msg: String?) {
        if (refreshing) {
            view!!.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
        }
        if (NetworkUtils.isNetWorkConnected(context)) {
            if (loadingMore) {
                adapter?.loadMoreFail()
            } else {
                showEmptyStatus(msg)
            }
        } else if (loadingMore) {
            adapter?.loadMoreFail()
        } else {
            showEmptyStatus("网络异常")
        }

    }

    override fun createPresenter(): ConsultListPresenter {
        return ConsultListPresenter()
    }

    /**
     * When refreshNow is false, the page-1 reload waits until setUserVisibleHint reports the
     * fragment visible.
     */
    fun applyKeyword(keyWord: String, refreshNow: Boolean) {
        this.keyword = keyWord
        if (refreshNow) {
            presenter?.refresh(keyword)
        } else {
            needRefresh = true
        }
    }

    /**
     * The flags pick the case: a refresh replaces or clears the rows, a load-more appends them,
     * and a plain first load shows the rows or the empty view. For example, refreshing with 0 rows
     * clears earlier items and shows the empty state.
     */
    override fun showList(loadingMore: Boolean, refreshing: Boolean, bean: ConsultListBean?) {
        if (refreshing) {
            view!!.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
            if (bean!!.rows!!.size > 0) {
                items?.clear()
                items = bean.rows
                adapter?.setNewData(items)

                adapter?.loadMoreComplete()
            } else {
                if (items != null && (items as ArrayList<ConsultListItemBean>).size > 0) {
                    adapter?.clearItems()
                }
                showEmptyStatus(null)
            }
        } else {
            if (loadingMore) {
                // isLoadEnd decides whether the footer stops offering further pages after these
                // rows are added.
                if (bean!!.isLoadEnd()) {
                    adapter?.addData(bean.rows ?: throw NullPointerException())
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.addData(bean.rows ?: throw NullPointerException())
                    adapter?.loadMoreComplete()
                }
            } else {
                if (bean?.rows?.size == 0) {
                    showEmptyStatus(null)
                    return
                }
                items = bean?.rows
                adapter?.setNewData(items)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
