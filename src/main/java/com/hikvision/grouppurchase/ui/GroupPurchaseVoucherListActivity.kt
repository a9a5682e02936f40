/*
 * Hosts the voucher tabs in a view pager. setViewPager gets its tab titles from
 * VoucherListCodesProvider and its fragments from VoucherListItemsProvider, each built with this
 * activity and invoked once in onCreate. The orders titles and the items fragments are public
 * properties, created together with the activity.
 */
package com.hikvision.grouppurchase.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.grouppurchase.databinding.AbstractTabListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import grouppurchase.order.VoucherListCloseListener
import grouppurchase.order.VoucherListCodesProvider
import grouppurchase.order.VoucherListFragment
import grouppurchase.order.VoucherListItemsProvider

/**
 * 拼团凭证: the user's group-purchase orders in tabs (all, submitted, completed), one
 * VoucherListFragment a tab.
 */
@Route(path = "/grouppurchase/GroupPurchaseVoucherListActivity")
class GroupPurchaseVoucherListActivity : BaseSupportActivity() {

    val orders: List<String> = listOf("全部", "已提交", "已成团")

    /**
     * Built when the activity object is constructed, before onCreate. The first fragment gets no
     * arguments; the other two each get a status code.
     */
    val items: List<VoucherListFragment> = listOf(
        VoucherListFragment(),
        VoucherListFragment().apply {
            // The enum's status is nullable, and !! turns a null into a NullPointerException while
            // the activity is being constructed.
            arguments = Bundle().apply { putInt("status", GroupPurchaseOrderStatus.GROUPING.status!!) }
        },
        VoucherListFragment().apply {
            arguments = Bundle().apply { putInt("status", GroupPurchaseOrderStatus.GROUPED.status!!) }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        val binding = DataBindingUtil.setContentView<AbstractTabListBinding>(
            this, R.layout.group_purchase_activity_voucher_list
        )
        binding.appHeader.setTitle("拼团凭证")
        binding.appHeader.setBackListener(VoucherListCloseListener(this))
        // Titles go in as an array, and the fragments as a new ArrayList copied from the
        // provider's list.
        binding.tabLayout.setViewPager(
            binding.viewPager,
            VoucherListCodesProvider(this)().toTypedArray(),
            this,
            ArrayList(VoucherListItemsProvider(this)()),
            false,
            supportFragmentManager
        )
    }
}
