/*
 * Shows a merchant's addresses in a list and lets the user pick, add or manage them. initView sets
 * up the header bar, attaches the adapter, asks the presenter to refresh, and then sets the click
 * listeners. The presenter pushes its results back through showAddresses. When a screen opened
 * with request code 1 or 2 returns RESULT_OK, the list is refreshed, and the back key can report
 * result code 6 before the screen closes.
 */
package com.dalsabex.address.select.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalsabex.address.R
import com.dalsabex.address.adapter.merchant.MerchantAddAddressClickListener
import com.dalsabex.address.adapter.merchant.MerchantAddressAdapter
import com.dalsabex.address.adapter.merchant.MerchantAddressAdapterFactory
import com.dalsabex.address.adapter.merchant.MerchantAddressItemClickListener
import com.dalsabex.address.adapter.merchant.MerchantAddressPresenter
import com.dalsabex.address.adapter.merchant.MerchantAddressView
import com.dalsabex.address.adapter.merchant.MerchantBackClickListener
import com.dalsabex.address.bean.MerchantAddressBean
import address.click.MerchantHistoryManager
import app.state.AddressNavigator
import com.dalsabex.base.mvp.BaseActivity
import kotlinx.android.synthetic.main.activity_address_select.*

class MerchantAddressSelectActivity : BaseActivity<MerchantAddressView, MerchantAddressPresenter>(),
    MerchantAddressView, View.OnClickListener {

    private val mAdapter by lazy(MerchantAddressAdapterFactory)

    // Holds a mutable copy of the last list delivered, so later changes to it do not alter the
    // list handed to the adapter.
    internal var addresses: MutableList<MerchantAddressBean>? = null

    // Empty lists go straight to the adapter; this screen sets no empty, loading or error footer.
    override fun showAddresses(list: List<MerchantAddressBean>) {
        addresses = list.toMutableList()
        mAdapter.setItems(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address_select
    }

    override fun createPresenter(): MerchantAddressPresenter {
        return MerchantAddressPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            fetchAddresses()
        }
    }

    /**
     * 按下返回键时，满足条件则回传结果码 6，然后关闭页面
     */
    override fun onBackPressed() {
        if (MerchantHistoryManager.hasHistory()) {
            // Without history no result is set here; in both cases finish() runs.
            setResult(6)
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddAddress -> {
                // The flag is true when the adapter currently holds no items.
                AddressNavigator.openAddAddress(this, mAdapter.getItems().isNullOrEmpty())
            }
        }
    }

    override fun initView() {
        appHeaderBar.setTitle(getString(R.string.address_select_message))
        appHeaderBar.setMenuTitle(getString(R.string.address_manage_message))
        appHeaderBar.setMenuListener(MerchantAddAddressClickListener(this))
        appHeaderBar.setBackListener(MerchantBackClickListener(this))
        initRecyclerView()
        fetchAddresses()
        initListeners()
    }

    private fun initListeners() {
        btnAddAddress.setOnClickListener(this)
        mAdapter.setListener(MerchantAddressItemClickListener(this))
    }

    private fun initRecyclerView() {
        // Unlike the dealer screen, no loading footer is set, so nothing is shown until the first
        // result arrives.
        addressList.adapter = mAdapter
    }

    private fun fetchAddresses() {
        // Loading goes through the presenter's refresh(); if no presenter exists, nothing is
        // requested.
        presenter?.refresh()
    }

}
