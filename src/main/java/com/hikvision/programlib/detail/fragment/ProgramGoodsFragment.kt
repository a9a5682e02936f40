/*
 * Shows a list of goods taken from a detail held in a view model that is shared with the host
 * activity. The view is a plain RecyclerView built in code.
 */
package com.hikvision.programlib.detail.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.result.Resource
import app.program.comment.ProgramDetailViewModel
import app.ui.goods.GoodAdapter
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.hikvision.quavinix.bean.ProgramDetailBean
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The goods tab of the solution detail: the goods of the shared detail, one block a category.
 */
class ProgramGoodsFragment : MvvmFragment<ProgramDetailViewModel>() {

    /**
     * Built on first use, which requires the fragment to be attached.
     */
    private val goodAdapter by lazy { GoodAdapter(activity!!) }

    override fun getLayout(): RecyclerView = RecyclerView(activity!!)

    override fun initView() {
        (view as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = goodAdapter
        }
        // Loading and error states leave the current list as it is. A success with no data passes
        // null goods.
        vm.detail.observe(this, Observer<Resource<ProgramDetailBean>> {
            if (it is Resource.Success) goodAdapter.setNewData(it.data?.goods)
        })
    }

    /**
     * Koin's sharedViewModel scopes the view model to the activity, so other fragments of that
     * activity see the same detail.
     */
    override fun createViewModel(): Lazy<ProgramDetailViewModel> = sharedViewModel()
}
