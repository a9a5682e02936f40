/*
 * Shows a dealer's saved addresses in a list and lets the user pick, add or manage them. initView
 * sets up the header bar, attaches the adapter with a loading footer, asks the presenter to load,
 * and then sets the click listeners. The presenter answers through showAddresses or showLoadError,
 * which either replace the adapter's items or swap its footer layout. When a screen opened with
 * request code 1 or 2 returns RESULT_OK, the list is loaded again.
 */
package com.dalsabex.address.select.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalsabex.address.R
import com.dalsabex.address.adapter.address.AddressAdapter
import com.dalsabex.address.adapter.address.AddressAdapterFactory
import com.dalsabex.address.adapter.address.DealerAddAddressClickListener
import com.dalsabex.address.adapter.address.DealerAddressItemClickListener
import com.dalsabex.address.adapter.address.DealerAddressPresenter
import com.dalsabex.address.adapter.address.DealerAddressView
import com.dalsabex.address.adapter.address.DealerCloseClickListener
import com.dalsabex.address.bean.AddressBean
import app.state.AddressNavigator
import com.dalsabex.base.mvp.BaseActivity
import kotlinx.android.synthetic.main.activity_address_select.*

class DealerAddressSelectActivity : BaseActivity<DealerAddressView, DealerAddressPresenter>(),
    DealerAddressView, View.OnClickListener {

    private val TAG: String = "DealerAddressSelectActivity"

    // The adapter is built on first access, with AddressAdapterFactory as the lazy initializer;
    // initRecyclerView is the first place that touches it.
    private val mAdapter by lazy(AddressAdapterFactory)

    // Holds the last list the presenter delivered, kept as given even when it is null or empty.
    internal var addresses: List<AddressBean>? = null

    override fun showAddresses(list: List<AddressBean>?) {
        addresses = list
        // A null or empty list clears the previous items and swaps the footer to the empty layout.
        if (list.isNullOrEmpty()) {
            mAdapter.clearItems()
            mAdapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm)
        } else {
            // Only this branch replaces the items; the loading footer set in initRecyclerView is
            // not changed here.
            mAdapter.setItems(list)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address_select
    }

    override fun createPresenter(): DealerAddressPresenter {
        return DealerAddressPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            fetchAddresses()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddAddress -> {
                // The flag is true when the adapter has no items, for example after
                // showAddresses(null) has cleared them.
                AddressNavigator.openAddAddress(this, mAdapter.getItems().isNullOrEmpty())
            }
        }
    }

    override fun initView() {
        appHeaderBar.setTitle(getString(com.dalsabex.address.R.string.address_select_message))
        appHeaderBar.setMenuTitle(getString(R.string.address_manage_message))
        appHeaderBar.setMenuListener(DealerAddAddressClickListener(this))
        appHeaderBar.setBackListener(DealerCloseClickListener(this))
        // The adapter and its loading footer are in place before the load starts, so the result
        // has somewhere to go.
        initRecyclerView()
        fetchAddresses()
        initListeners()
    }

    private fun initListeners() {
        btnAddAddress.setOnClickListener(this)
        mAdapter.setListener(DealerAddressItemClickListener(this))
    }

    private fun initRecyclerView() {
        addressList.adapter = mAdapter
        mAdapter.setLoadMoreLayout(R.layout.default_loading_on_mvvm)
    }

    private fun fetchAddresses() {
        presenter?.loadAddresses()
    }

    override fun showLoadError() {
        // The items already shown stay in place; only the footer changes to the error layout.
        mAdapter.setLoadMoreLayout(R.layout.default_error_on_mvvm)
    }


}
