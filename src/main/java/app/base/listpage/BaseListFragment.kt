/*
 * Base fragment for a single RecyclerView list with pull-to-refresh. Subclasses supply the
 * adapter, layout manager, extra RecyclerView setup and loadData. Pulling down calls loadData. An
 * error from the view model ends the refresh, clears the list and shows an empty-state view in
 * place of the loading one.
 */
package app.base.listpage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.decoration.GridSpacingDecoration
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.b2b.R
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.b2b_fragment_single_list.*

abstract class BaseListFragment<A : BaseRecyclerAdapter<*>, VM : MvvmViewModel> : MvvmFragment<VM>() {

    // Created on first access through createAdapter, so the subclass hook runs when initView first
    // touches it, not at construction.
    internal val adapter: A by lazy { createAdapter() }

    // Built lazily with the fragment's context; it replaces the loading placeholder as the
    // adapter's empty view once showEmptyState runs.
    internal val emptyStatusView: EmptyStatusView by lazy { EmptyStatusView(context) }

    override fun getLayout() = R.layout.b2b_fragment_single_list

    override fun initView() {
        rv_single.layoutManager = createLayoutManager()
        rv_single.adapter = adapter
        // Until data or an error arrives, an empty list shows this loading layout.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.default_loading, null))
        setupPullRefresh()
        rv_single.addItemDecoration(GridSpacingDecoration())
        // Runs after the base setup, so subclasses can build on the manager, adapter and
        // decoration set here.
        configureRecyclerView(rv_single)
        // Each error stops the refresh header, shows the error's second value as the empty-state
        // message and marks a pending load-more as failed; in this class only this path calls
        // refreshComplete.
        vm.errorLiveData.observe(this, Observer {
            ptrFrameLayout.refreshComplete()
            showEmptyState(it?.second)
            adapter.loadMoreFail()
        })
    }

    fun setupPullRefresh() {
        val header = PtrDefaultHeader(activity)
        ptrFrameLayout?.apply {
            headerView = header
            addPtrUIHandler(header)
            // Horizontal drags don't start a refresh, and the header stays for at least 1500 ms
            // even if loading ends sooner.
            disableWhenHorizontalMove(true)
            setLoadingMinTime(1500)
            setPtrHandler(object : PtrHandler {
                override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                    // A pull starts a refresh only when the content can't scroll further up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    loadData()
                }
            })
        }
    }


    fun showEmptyState(message: String?) {
        // Clearing the data lets the empty view show; a null or empty message gives the default
        // status, otherwise the message text is shown.
        adapter.setData(null)
        if (TextUtils.isEmpty(message)){
            emptyStatusView.showDefault()
        }else{
            emptyStatusView.showMessage(message)
        }
        adapter.setEmptyView(emptyStatusView)
    }

    abstract fun createAdapter(): A

    abstract fun loadData()

    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    abstract fun configureRecyclerView(recyclerView: RecyclerView)
}
