/*
 * Lists selection packages with pull-to-refresh and paged load-more, driven by
 * SelectionPackagePresenter, which answers through showPackages or showError. initView sets up the
 * header, the list and the listeners in that order, and then asks the presenter to refresh. Until
 * results arrive, the adapter shows a loading view as its empty view. A page shorter than 20 items
 * ends paging, and an empty adapter swaps in an EmptyStatusView with a message.
 */
package com.hikvision.security.support.velvavo.selectionpackage

import android.view.LayoutInflater
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.SelectionPackageBean
import app.velvavo.solution.DividerItemDecoration
import app.selection.packages.PackageAdapterFactory
import app.selection.packages.PackageBackClickListener
import app.selection.packages.PackageLoadMoreListener
import app.selection.packages.PackageRefreshHandler
import app.selection.packages.SelectionPackageListView
import app.selection.packages.SelectionPackagePresenter
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.activity_package.*

class SelectionPackageActivity:BaseActivity<SelectionPackageListView, SelectionPackagePresenter>(), SelectionPackageListView{

    private val mAdapter by lazy { PackageAdapterFactory(this).invoke() }
    private var emptyView: EmptyStatusView? = null

    override fun getLayoutId(): Int =  R.layout.activity_package

    override fun initView() {
        initHeaderBar()
        initRecyclerView()
        initListeners()
        refreshData()
    }

    fun initListeners() {
        ptrFrameLayout.setPtrHandler(PackageRefreshHandler(this))
        mAdapter.setOnLoadMoreListener(PackageLoadMoreListener(this))
    }

    fun initHeaderBar() {
        headerBar.setTitle("精选套装")
        headerBar.setBackListener(PackageBackClickListener(this))
    }

    fun initRecyclerView() {
        recyclerView.addItemDecoration(DividerItemDecoration(this@SelectionPackageActivity))
        recyclerView.adapter = mAdapter
        val header = PtrDefaultHeader(this@SelectionPackageActivity)
        ptrFrameLayout.headerView = header
        ptrFrameLayout.addPtrUIHandler(header)
        // Keeps the refresh header visible for at least 1500 ms even when data returns sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        val loadingView = LayoutInflater.from(this@SelectionPackageActivity).inflate(R.layout.default_loading, null)
        mAdapter.setEmptyView(loadingView)
    }

    fun refreshData(){
        presenter?.refresh()
    }

    fun showEmptyView(message: String?) {
        // The status view is created once and reused; a null message keeps whatever text it last
        // showed.
        if (emptyView == null) {
            emptyView = EmptyStatusView(this)
            emptyView?.showEmpty()
        }
        if (message != null) {
            emptyView?.setMessage(message)
        }
        mAdapter?.setEmptyView(emptyView)
    }

    override fun showPackages(refresh: Boolean, data: List<SelectionPackageBean>) {
        if (refresh) {
            mAdapter.setNewData(data)
            ptrFrameLayout.refreshComplete()
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.addData(data)
            mAdapter.loadMoreComplete()
        }
        // A full page of 20 leaves load-more enabled, while a page of 12 calls loadMoreEnd, so no
        // further pages are requested.
        if (data.size < 20) {
            mAdapter.loadMoreEnd()
        }
        if(mAdapter.dataCount()==0){
            showEmptyView("查询不到相关方案哦~")
        }
    }

    // Both the refresh and load-more states are finished before the error view replaces the list's
    // empty view, so neither spinner keeps running.
    override fun showError(message: String?) {
        ptrFrameLayout?.refreshComplete()
        mAdapter.loadMoreComplete()
        showEmptyView(message)
    }

    override fun createPresenter(): SelectionPackagePresenter = SelectionPackagePresenter()
}
