/*
 * Shows the user's published demands as a paged list with pull-to-refresh and load-more. initView
 * wires the list adapter, the refresh header and the listeners, then asks the presenter for page
 * 1. The presenter answers through showPublishedList, which uses mPageNum to decide whether to
 * replace or append rows, and uses the page size to decide whether more pages can follow. mPageNum
 * and publishedList are internal rather than private, so other classes in the module can see them.
 */
package com.hikvision.security.support.demandpurchase.published

import androidx.recyclerview.widget.RecyclerView
import demand.published.ui.AdapterProvider
import demand.published.ui.EmptyViewProvider
import demand.published.ui.FinishClickListener
import demand.published.ui.ItemClickListener
import demand.published.ui.LoadMoreListener
import demand.published.ui.PublishedPresenter
import demand.published.ui.PublishedView
import demand.published.ui.RefreshListener
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.demandpurchase.bean.DemandPublishedBean
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

class DemandPublishedActivity :BaseActivity<PublishedView,PublishedPresenter>(),PublishedView{

    /**
     * Created on first access by the AdapterProvider initializer, which receives this activity;
     * initView is the first place that touches it.
     */
    private val mDemandPublishedAdapter by lazy(AdapterProvider(this))
    private val mEmptyStatusView by lazy(EmptyViewProvider(this))

    /**
     * Holds the rows of the latest non-empty first page; it stays null until such a page arrives.
     */
    internal var publishedList :MutableList<DemandPublishedBean>?=null
    /**
     * Read by showPublishedList to choose between replacing and appending; it starts at 1 and
     * nothing in this class changes it.
     */
    internal var mPageNum :Int=1
    /**
     * A page with at least this many items means another page may exist.
     */
    private var mPageSize:Int=10

    override fun getLayoutId(): Int {
        return R.layout.activity_demand_published
    }

    override fun initView() {
        findViewById<AppHeaderBar>(R.id.appHeader).setTitle("已发布需求")
        findViewById<AppHeaderBar>(R.id.appHeader).setBackListener (FinishClickListener(this))
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.adapter =mDemandPublishedAdapter
        val ptrClassicFrameLayout = findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)
        //加载框头部
        val header = PtrDefaultHeader(this)
        ptrClassicFrameLayout.headerView =header
        //加载框最小时间
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).setLoadingMinTime(1500)
        // The header is registered as a UI handler so that it follows the pull and refresh state
        // of the frame.
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).addPtrUIHandler(header)
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).setPtrHandler(RefreshListener(this))
        mDemandPublishedAdapter.setOnLoadMoreListener(LoadMoreListener(this))
        mDemandPublishedAdapter.setOnItemClickListener(ItemClickListener(this))
        // The presenter is nullable, so no first load happens if it is missing.
        presenter?.loadPage(mPageNum,false)
    }

    override fun createPresenter(): PublishedPresenter {
        return PublishedPresenter()
    }

    /**
     * The refresh spinner is stopped before anything else. With pageSize 10: page 1 with 10 items
     * calls setNewData and then loadMoreComplete; page 2 with 4 items calls addData and then
     * loadMoreEnd. A null list shows the given error, or a fixed fallback message.
     */
    override fun showPublishedList(error:String?,dataList: List<DemandPublishedBean>?) {
        findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
        if (dataList!=null){
            if (mPageNum==1){
                mDemandPublishedAdapter.loadMoreComplete()
                if (dataList.size>0){
                    publishedList = dataList.toMutableList()
                    mDemandPublishedAdapter.setNewData(publishedList)
                }else{
                    // An empty first page shows the empty view instead of a list.
                    publishedList?.clear()
                    showEmptyView()
                }
            }else{
                mDemandPublishedAdapter.addData(dataList)
            }

            if (dataList.size >=mPageSize){
                mDemandPublishedAdapter.loadMoreComplete()
            }else{
                mDemandPublishedAdapter.loadMoreEnd()
            }

        }else{
            mDemandPublishedAdapter.loadMoreComplete()
            if (error!=null){
                showEmptyView(error)
            }else{
                showEmptyView("系统异常,请稍后重试")
            }
        }
    }

    /**
     * With a null argument it shows the "nothing published" text; otherwise it shows the error
     * text. Either way the same view becomes the adapter's empty view.
     */
    fun showEmptyView(error:String? =null){
        if (error!=null){
            mEmptyStatusView.setErrorText(error)
        }else{
            mEmptyStatusView.setEmptyText("您没有发布哦!")
        }
        mDemandPublishedAdapter.setEmptyView(mEmptyStatusView)
    }

}
