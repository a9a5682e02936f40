package com.hikvision.security.support.b2b.register.customersort

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.b2b.bean.CustomerSortBean
import kotlinx.android.synthetic.main.activity_customer_sort.*

class CustomerSortActivity : BaseActivity<CustomerSortView, CustomerSortPresenterImpl>(), CustomerSortView {
    override fun getLayoutId() = 2131492956

    private val choosedType: Int? by lazy(ChoosedTypeProvider(this))

    private var selectedIndex: Int = -1

    override fun createPresenter() = CustomerSortPresenterImpl()

    private val mCustomerSortSelectAdapter: CustomerSortSelectAdapter by lazy(CustomerSortAdapterProvider(this))

    override fun showSortList(list: MutableList<CustomerSortBean>?) {
        if (list != null) {
            if (list.size > 0) {
                mCustomerSortSelectAdapter.b(list)
                // A preselected type of -1 means none was passed, so nothing is marked as
                // selected.
                choosedType?.let {
                    if (it != -1) {
                        mCustomerSortSelectAdapter.selectType(it)
                    }
                }
            } else {
                // An empty but non-null list shows a placeholder view; a null list leaves the
                // adapter unchanged.
                val empty = EmptyStatusView(this)
                empty.showEmpty("暂无会员类型")
                mCustomerSortSelectAdapter.b(empty)
            }
        }
    }

    override fun showError(s: String?) {
        val empty = EmptyStatusView(this)
        s?.let { empty.showError(s) }
        // With no message from the caller a fixed fallback error text is shown instead.
        s ?: empty.showError("系统异常,请售后重试")
        mCustomerSortSelectAdapter.b(empty)
    }

    override fun initView() {
        appHeader.setTitle("会员类型")
        appHeader.setBackListener(FinishOnClickListener(this))

        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = mCustomerSortSelectAdapter
        mCustomerSortSelectAdapter.b(CustomerSortItemClickListener(this))

        presenter?.loadSortList()
    }

    // selectedIndex starts at -1, so this must only run after an item has been chosen, or the list
    // lookup fails.
    private fun finishWithSelection() {
        // 将选择的结果返回
        returnSortResult(mCustomerSortSelectAdapter.y()[selectedIndex].type, mCustomerSortSelectAdapter.y()[selectedIndex].name, mCustomerSortSelectAdapter.y()[selectedIndex].description)
        finish()
    }

    fun returnSortResult(type: Int?, name: String?, desc: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra("customer_sort_type", type)
        resultIntent.putExtra("customer_sort_name", name)
        resultIntent.putExtra("customer_sort_desc", desc)
        // This only sets the result; finishWithSelection closes the screen afterwards.
        setResult(Activity.RESULT_OK, resultIntent)
    }
}
