/*
 * Shows the user's addresses in a pull-to-refresh list and lets them open, add or delete an
 * address, or make one the default. It sends changes back to the opening screen through RESULT_OK.
 * The presenter owns the address data. The activity reads it through getAddressCount and
 * getAddress and hands it to the adapter. A load starts in loadAddresses and ends in showAddresses
 * or showLoadError, and both call stopRefresh to close the pull header. The companion functions
 * expose the private refreshing flag, the presenter and reloading to code outside the activity.
 */
package com.dalsabex.address.mine.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalsabex.address.R
import com.dalsabex.address.bean.AddressBean
import com.dalsabex.base.mvp.BaseActivity
import app.feature.address.mine.list.BackClickListener
import app.feature.address.mine.list.DeleteConfirmListener
import app.feature.address.mine.list.DialogCancelListener
import app.feature.address.mine.list.MineAddressAdapter
import app.feature.address.mine.list.MineAddressPresenter
import app.feature.address.mine.list.MineAddressView
import app.feature.address.mine.list.RefreshHandler
import app.feature.address.navigation.AddressNavigator
import app.feature.common.ui.dialog.CommonDialog
import app.feature.common.ui.recycler.listener.ChildClickListener
import app.feature.common.ui.util.toast.ToastUtil
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.activity_mine_address.*

class MineAddressActivity: BaseActivity<MineAddressView,MineAddressPresenter>(),MineAddressView,ChildClickListener,
    View.OnClickListener{
    // Set to true only from outside, through setRefreshing. stopRefresh calls refreshComplete only
    // while it is true, so a load that was not started by a pull leaves the header alone.
    private var refreshing: Boolean = false
    // Row last opened for editing. A request-4 result with extras removes this row, so it must
    // still match the list when the edit returns.
    var selectedPosition = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_mine_address
    }

    override fun initView() {
        initHeaderBar()
        setupList()
        loadAddresses(false)
        setupRefreshHeader()
        bindListeners()
    }

    private fun bindListeners() {
        btnAddAddress.setOnClickListener(this)
        adapter.setChildClickListener(this)
    }

    private fun stopRefresh() {
        if (refreshing) {
            refreshing = false
            ptrFrameLayout.refreshComplete()
        }
    }

    private fun initHeaderBar() {
        appHeaderBar.setBackListener(BackClickListener(this))
        appHeaderBar.setTitle(getString(R.string.mine_address_message))
    }

    private fun setupList() {
        addressList.adapter = adapter
    }

    private fun setupRefreshHeader() {
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.setHeaderView(header)
        ptrFrameLayout.addPtrUIHandler(header)
        // Keeps the refresh header showing for at least 1000 ms, even if the load returns sooner.
        ptrFrameLayout.setLoadingMinTime(1000)
        ptrFrameLayout.setPtrHandler(RefreshHandler(this))
    }

    // Built on first use, which is setupList during initView. Every later member shares this one
    // instance.
    private val adapter by lazy { MineAddressAdapter() }

    override fun createPresenter(): MineAddressPresenter {
       return  MineAddressPresenter()
    }

    // The rows shown are read from the presenter. When the count is above zero, the first address
    // gets setRegister(true) before the list goes to the adapter. With zero addresses, the empty
    // layout is shown instead.
    override fun showAddresses(addresses: MutableList<AddressBean?>?) {
        stopRefresh()
        val count = presenter!!.getAddressCount()
        if (count > 0) {
            val address = presenter!!.getAddress(0)!!
            address.setRegister(true)  // mark first address
            adapter.setAddresses(presenter!!.getAddressList())
        } else {
            adapter.showEmptyView(R.layout.default_empty_on_mvvm)
        }
    }

    override fun showError(errorMessage: String) {
        ToastUtil.showToast(errorMessage)
    }

    // A tap on the row body opens the editor. A tap on the default icon calls the presenter only
    // when that row is not already the default, so repeated taps do nothing. Both delete views
    // open the same confirm dialog.
    override fun onChildClick(childView: View, position: Int) {
        when (childView.id) {
            R.id.rl_address -> {
                openEditAddress(position)
            }
            R.id.img_default_address -> {
                val addressBean = presenter!!.getAddress(position)!!
                if (!addressBean.isDefaultAddress()) {
                    presenter?.setDefaultAddress(position)
                }
            }
            R.id.tv_delete -> {
                showDeleteDialog(position)
            }

            R.id.img_delete -> {
                showDeleteDialog(position)
            }
        }
    }

    private fun showDeleteDialog(position: Int) {
        val dialog = CommonDialog(this, false)
        dialog.setTitle("确认删除?", true)
        dialog.setPositiveText("确定")
        dialog.setNegativeText("取消")
        dialog.setCancelListener(DialogCancelListener(dialog))
        // Confirming passes the row position to DeleteConfirmListener together with the activity
        // and the dialog.
        dialog.setConfirmListener(DeleteConfirmListener(this, dialog, position))
        dialog.show()
    }

    fun openEditAddress(position: Int) {
        selectedPosition = position
        val addressBean = presenter!!.getAddress(position)!!
        AddressNavigator.navigateToEdit(this, addressBean)
    }

    // Reports RESULT_OK so the caller knows the list changed. Then it drops only that row from the
    // adapter, without a reload.
    override fun onAddressDeleted(position: Int) {
        setResult(Activity.RESULT_OK)
        adapter.removeItem(position)
    }

    override fun showLoadError() {
        stopRefresh()
        adapter.showEmptyView(R.layout.default_error_on_mvvm)
    }

    // Returns early when there is no presenter and does nothing with zero addresses. Otherwise it
    // clears every current default with setDefault(0), refreshes those rows, then sets the chosen
    // row to 1. Example: default at row 0 and row 2 chosen, so rows 0 and 2 are redrawn.
    override fun setDefaultAddress(position: Int) {
        val count = presenter?.getAddressCount() ?: return
        if (count > 0) {
            for (i in 0 until count) {
                val index = presenter!!.getAddress(i)
                if (index != null) {
                    if (index.isDefaultAddress()) {
                        index.setDefault(0)
                        adapter.refreshItemChanged(i)
                    }
                }
            }
            setResult(Activity.RESULT_OK)
            val address = presenter!!.getAddress(position)
            address?.setDefault(1)
            adapter.refreshItemChanged(position)
        }
    }

    fun loadAddresses(isRefresh: Boolean) {
        presenter?.loadAddresses(isRefresh)
    }

    // Only RESULT_OK results are handled. Request 2 reloads the list. For request 4, an intent
    // with extras removes selectedPosition locally, a null intent triggers a reload, and an intent
    // without extras changes nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            2 -> {
                this.loadAddresses(false)
            }
            4 -> {
                if (data != null) {
                    if (data.extras != null) {
                        adapter.removeItem(selectedPosition)
                    }
                } else {
                    this.loadAddresses(false)
                }
            }
        }

    }

    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.btnAddAddress ->{
                // The flag is true when the adapter's list is null or empty.
                AddressNavigator.navigateToAdd(this, adapter.getAddresses() == null || adapter.getAddresses()!!.isEmpty())
            }
        }
    }
    companion object {  // static
        fun setRefreshing(act: MineAddressActivity, refreshing: Boolean) {
            act.refreshing = refreshing
        }

        fun getPresenter(act: MineAddressActivity): MineAddressPresenter? {
            return act.presenter
        }

        fun refreshAddresses(act: MineAddressActivity, isRefresh: Boolean) {
            act.loadAddresses(isRefresh)
        }
    }
}
