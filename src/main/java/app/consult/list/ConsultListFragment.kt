/*
 * Shows a paged list of consult articles in a RecyclerView inside a pull-to-refresh frame, driven
 * by ConsultListPresenter. On view creation it reads the list id and keyword, wires the adapter,
 * starts the first fetch and installs ListRefreshHandler and ListLoadMoreHandler, which reach the
 * presenter through currentPresenter. The presenter answers through showList and showListError
 * with flags naming the load kind, so the fragment can finish the pull header, the load-more
 * footer or the first load.
 */
package app.consult.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import d.n.t.a.consult.adapter.ConsultArticleAdapter
import app.ui.listener.ChannelDividerDecoration
import app.mvp.BaseMvpFragment
import app.ui.callback.Refreshable
import app.ui.layout2.addScrollFabCall
import com.hikvision.common.util.NetworkUtils
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.bean.ConsultListBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

class ConsultListFragment : BaseMvpFragment<ConsultListView, ConsultListPresenter>(), ConsultListView, Refreshable {

    private var adapter: ConsultArticleAdapter? = null
    private var items: ArrayList<ConsultListItemBean>? = null
    var listId: Int? = null
    var keyword: String? = null
        private set

    private var emptyView: EmptyStatusView? = null

    /**
     * Set by searchKeyword when the reload should wait; setUserVisibleHint runs the reload and
     * clears it once the fragment is shown.
     */
    var pendingRefresh = false

    /**
     * Invoked when a first load succeeds or any load fails, but not after a successful refresh or
     * load-more.
     */
    var onLoadComplete: (()->Unit)? = null

    // Lets the refresh and load-more handlers reach the presenter
    val currentPresenter: ConsultListPresenter?
        get() = presenter

    /**
     * Looked up on every access and null until the view exists, so the !! uses below throw before
     * onViewCreated.
     */
    private val ptrFrameLayout: PtrFrameLayout?
        get() = view?.findViewById(R.id.ptrFrameLayout)

    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recyclerView)

    /**
     * Starts the pull animation from code; the frame then calls ListRefreshHandler.onRefreshBegin,
     * which reloads through the presenter.
     */
    override fun onRefresh() {
        ptrFrameLayout!!.autoRefresh()
    }

    override fun initView(mRootView: View) {
        adapter = ConsultArticleAdapter(R.layout.item_consult_article, mRootView.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView!!.addScrollFabCall(activity)
        listId = arguments?.getInt("id");
        keyword = arguments?.getString("keyword")
        recyclerView!!.layoutManager  = LinearLayoutManager(context)
        recyclerView!!.addItemDecoration(ChannelDividerDecoration(context))
        recyclerView!!.adapter = adapter
        presenter?.fetch(listId,keyword)

        val header = PtrDefaultHeader(context)
        ptrFrameLayout!!.headerView = header
        // Keeps the refresh header visible for at least 1500 ms even if the response comes sooner.
        ptrFrameLayout!!.setLoadingMinTime(1500)
        ptrFrameLayout!!.addPtrUIHandler(header)
        ptrFrameLayout!!.setPtrHandler(ListRefreshHandler(this))
        adapter?.setOnLoadMoreListener(ListLoadMoreHandler(this))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser && pendingRefresh){
            presenter?.refreshWithPage(listId,keyword)
            pendingRefresh = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult_list
    }

    override fun createPresenter(): ConsultListPresenter {
        return ConsultListPresenter()
    }

    /**
     * With init true the list reloads at once with the new keyword; otherwise only the keyword is
     * stored and pendingRefresh defers the reload until the fragment becomes visible.
     */
    fun searchKeyword(keyWord:String,init: Boolean) {
        keyword = keyWord
        if(init){
            presenter?.refreshWithPage(listId, keyword)
        }else{
            pendingRefresh = true
        }
    }

    /**
     * With no network the empty view shows the network error; a load-more gets the retry state.
     */
    override fun showListError(loadingMore: Boolean, refreshing: Boolean, message: String?) {
        onLoadComplete?.invoke()
        if(refreshing) ptrFrameLayout!!.refreshComplete()
        // While connected, a failed first load or refresh shows the server's message rather than
        // the network error.
        if(NetworkUtils.isNetWorkConnected(context)){
            if (loadingMore){
                adapter?.loadMoreFail()
            } else {
                showEmptyState(message)
            }
        }else if (loadingMore){
            adapter?.loadMoreFail()
        }else{
            showEmptyState("网络异常")
        }
    }

    override fun showList(loadingMore: Boolean, refreshing: Boolean,items: ConsultListBean?) {
        if(refreshing){
            // An empty refresh result clears the old rows and shows the empty view.
            if((items?.rows?.size?:throw NullPointerException())>0) {
                // For example, a refresh returning 3 rows ends the pull, swaps the adapter to
                // those 3 rows and resets the footer so the next page can load.
                ptrFrameLayout!!.refreshComplete()
                this.items?.clear()
                this.items = items?.rows
                adapter?.setNewData(this.items)
                adapter?.loadMoreComplete()
            }else{
                if (this.items != null && this.items!!.size>0){
                    adapter?.clearData()
                }
                showEmptyState(null)
            }
        }else{
            if (loadingMore){
                // At the list's end the footer switches to its end state and stops requesting;
                // otherwise it is reset for the next page.
                if ((items?:throw NullPointerException()).isLoadEnd()){
                    adapter?.addData(items?.rows?:throw NullPointerException())
                    adapter?.loadMoreEnd()
                }else{
                    adapter?.addData(items?.rows?:throw NullPointerException())
                    adapter?.loadMoreComplete()
                }
            }else{
                onLoadComplete?.invoke()
                if (items?.rows?.size==0){
                    showEmptyState(null)
                    return
                }
                this.items = items?.rows
                adapter?.setNewData(this.items)
            }
        }
    }

    private fun showEmptyState(message: String?) {
        ptrFrameLayout?.refreshComplete()
        // The empty view is created once and reused for every later empty or error state.
        if (emptyView == null) {
            emptyView = EmptyStatusView(context);
            emptyView!!.showEmpty()
        }
        if(message!=null){
            // The marker string sent by showListError selects the network-error layout; any other
            // text is shown as given.
            if(message=="网络异常"){
                emptyView?.showNetworkError()
            }else{
                emptyView?.showMessage(message)
            }
        }else{
            emptyView?.showEmpty()
        }
        adapter?.setEmptyView(emptyView)
    }
}
