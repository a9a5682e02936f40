/*
 * Lets the user pick a customer type from a list and returns the choice to the calling activity.
 * initView sets up the header, RecyclerView and adapter listener, and then asks the presenter to
 * load the list. The presenter answers through showSortList or showError, which fill the adapter
 * or put a status view in its empty slot. A type passed in as choosedType is preselected once the
 * data arrives. finishWithSelection reads the row at selectedIndex and returns its type, name and
 * description as RESULT_OK extras.
 */
package com.hikvision.security.support.b2b.register.customersort

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.b2b.bean.CustomerSortBean
import app.b2b.customersort.ChoosedTypeProvider
import app.b2b.customersort.CustomerSortAdapter
import app.b2b.customersort.CustomerSortAdapterProvider
import app.b2b.customersort.CustomerSortItemClickListener
import app.b2b.customersort.CustomerSortPresenterImpl
import app.b2b.customersort.CustomerSortView
import app.b2b.customersort.FinishOnClickListener
import kotlinx.android.synthetic.main.activity_customer_sort.*
import com.hikvision.security.support.R

class CustomerSortActivity : BaseActivity<CustomerSortView, CustomerSortPresenterImpl>(), CustomerSortView {
    override fun getLayoutId() = R.layout.activity_customer_sort

    private val choosedType: Int? by lazy(ChoosedTypeProvider(this))

    /**
     * Starts at -1, meaning nothing is selected; finishWithSelection indexes the adapter data with
     * it, so it must hold a valid row position first.
     */
    internal var selectedIndex: Int = -1

    override fun createPresenter() = CustomerSortPresenterImpl()

    private val mCustomerSortAdapter: CustomerSortAdapter by lazy(CustomerSortAdapterProvider(this))

    /**
     * A null list changes nothing, an empty list shows the "no member types" status view, and a
     * non-empty list replaces the adapter data.
     */
    override fun showSortList(list: List<CustomerSortBean>?) {
        if (list != null) {
            if (list.size > 0) {
                mCustomerSortAdapter.setDataList(list)
                // Preselects only when a type was supplied and is not -1; for example, choosedType
                // 3 calls selectType(3), while null or -1 leaves no row selected.
                choosedType?.let {
                    if (it != -1) {
                        mCustomerSortAdapter.selectType(it)
                    }
                }
            } else {
                val empty = EmptyStatusView(this)
                empty.showEmpty("暂无会员类型")
                mCustomerSortAdapter.setEmptyView(empty)
            }
        }
    }

    override fun showError(s: String?) {
        val empty = EmptyStatusView(this)
        // A non-null message is shown as it is, and a null one falls back to the fixed
        // system-error text; both paths then use the same empty view.
        s?.let { empty.showError(s) }
        s ?: empty.showError("系统异常,请售后重试")
        mCustomerSortAdapter.setEmptyView(empty)
    }

    override fun initView() {
        appHeader.setTitle("会员类型")
        appHeader.setBackListener(FinishOnClickListener(this))

        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = mCustomerSortAdapter
        mCustomerSortAdapter.setListener(CustomerSortItemClickListener(this))

        presenter?.loadSortList()
    }

    internal fun finishWithSelection() {
        // 将选择的结果返回
        returnSortResult(mCustomerSortAdapter.getData()[selectedIndex].type, mCustomerSortAdapter.getData()[selectedIndex].name, mCustomerSortAdapter.getData()[selectedIndex].description)
        finish()
    }

    /**
     * Only sets the result intent; the caller must still call finish(), as finishWithSelection
     * does right after.
     */
    fun returnSortResult(type: Int?, name: String?, desc: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra("customer_sort_type", type)
        resultIntent.putExtra("customer_sort_name", name)
        resultIntent.putExtra("customer_sort_desc", desc)
        setResult(Activity.RESULT_OK, resultIntent)
    }
}
