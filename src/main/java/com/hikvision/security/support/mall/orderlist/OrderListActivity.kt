/*
 * Shows orders in tabs. initView reads a requested tab title from the launching intent and builds
 * one OrderListFragment per entry of the tab_order_title array, passing each entry as its "title"
 * argument. It binds the fragments to the view pager through OrderPagerAdapter and the sliding tab
 * layout, then selects the tab whose title matches the request.
 */
package com.hikvision.security.support.mall.orderlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.order.CloseClickListener
import app.order.OrderListFragment
import app.order.OrderPagerAdapter
import kotlinx.android.synthetic.main.activity_order_list.*

/**
 * 订单数据
 */
@Route(path = "/home/OrderListActivity")
class OrderListActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    private var tabTitle: String? = null

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initView() {
        header?.setTitle("订单列表")
        header?.setBackListener(CloseClickListener(this))

        // Must be set before getDefaultIndexForList runs, because that lookup compares against
        // this field.
        tabTitle = intent.getStringExtra("order_list_tab_title")
        // each tab page will show one fragment
        val fragList = ArrayList<Fragment>()
        val tabTitles = resources.getStringArray(R.array.tab_order_title)
        val pos = getDefaultIndexForList(tabTitles)
        // The loop variable shadows the field, so inside the loop tabTitle is the array entry.
        for (tabTitle in tabTitles) {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putString("title", tabTitle)
            fragment.arguments = bundle
            fragList.add(fragment)
        }
        viewPager.adapter = OrderPagerAdapter(this, fragList, tabTitles, supportFragmentManager)
        tabLayout.setViewPager(viewPager)

        tabLayout.currentTab = pos
    }

    // Returns the first index whose title equals tabTitle. For titles [A, B] and extra "B" it
    // returns 1.
    private fun getDefaultIndexForList(tabTitles: Array<String>): Int {
        for ((index, title) in tabTitles.withIndex()) {
            if (title == tabTitle) {
                return index
            }
        }
        // A missing, null or unmatched extra falls back to the first tab.
        return 0
    }
}
