/*
 * Shows the merchant's saved addresses in a pull-to-refresh list and lets the user add, edit,
 * delete, mark as default or pick one. All loading and mutation goes through
 * MerchantAddressPresenter, which calls back into showAddresses, showLoadFailed, onDeleteSuccess
 * and onSetDefaultSuccess to update the adapter. The pendingRefresh flag is shared with the
 * refresh handler built from this activity, and finishRefresh reads it to decide whether to stop
 * the pull indicator. selectedPosition carries the tapped row from onAddressSelected to
 * onActivityResult.
 */
package com.dalsabex.address.mine.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.address.R
import com.dalsabex.address.bean.CommonAddressBean
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.address.adapter.common.DeleteAddressCancelListener
import com.dalsabex.address.adapter.common.CommonAddressAdapter
import com.dalsabex.address.adapter.common.FinishClickListener
import com.dalsabex.address.adapter.common.CommonAddressAdapterFactory
import com.dalsabex.address.adapter.common.MerchantAddressPresenter
import com.dalsabex.address.adapter.common.MerchantAddressRefreshHandler
import com.dalsabex.address.adapter.common.DeleteAddressConfirmListener
import com.dalsabex.address.adapter.common.MerchantAddressView
import com.dalsabex.address.adapter.common.SelectModeFlag
import app.state.AddressNavigator
import app.dialog.ConfirmDialog
import app.recycler.listener.OnItemClickListener
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.activity_mine_address.*
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * 商户地址管理
 */
@Route(path = "/address/MineMerchantAddressActivity")
class MineMerchantAddressActivity : BaseActivity<MerchantAddressView, MerchantAddressPresenter>(), MerchantAddressView, OnItemClickListener, View.OnClickListener {

    /**
     * Worked out once, on first read, by SelectModeFlag; it decides in onAddressSelected whether a
     * tap returns the address to the caller or opens the editor.
     */
    private val isSelect: Boolean by lazy(SelectModeFlag(this))
    /**
     * Set only by onAddressSelected; onActivityResult for request code 4 removes this row when the
     * result carries extras.
     */
    private var selectedPosition = 0
    /**
     * Set when a pull or a default-address change starts a reload. finishRefresh stops the
     * pull-to-refresh indicator only when this is set.
     */
    internal var pendingRefresh = false

    private val mAdapter: CommonAddressAdapter by lazy(CommonAddressAdapterFactory())
    override fun getLayoutId(): Int {
        return R.layout.activity_mine_address
    }

    override fun createPresenter(): MerchantAddressPresenter {
        return MerchantAddressPresenter()
    }

    override fun initView() {
        initHeader()

        initRecyclerView()
        // The first load passes false and leaves pendingRefresh unset, so its callback never stops
        // the pull indicator.
        fetchAddresses(false)

        initRefreshHeader()

        bindListeners()

    }

    private fun bindListeners() {
        btnAddAddress.setOnClickListener(this)
        mAdapter.setListener(this)
    }

    private fun initRecyclerView() {
        addressList.setAdapter(mAdapter)

    }

    private fun initRefreshHeader() {
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.setHeaderView(header)
        ptrFrameLayout.addPtrUIHandler(header)
        // Keeps the refresh header visible for at least 1000 ms, even when the load returns
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000)
        ptrFrameLayout.setPtrHandler(MerchantAddressRefreshHandler(this))
    }

    private fun initHeader() {
        appHeaderBar.setBackListener(FinishClickListener(this))
        appHeaderBar.setTitle(getString(R.string.mine_address_message))
    }

    private fun showDeleteDialog(position: Int) {
        val dialog = ConfirmDialog(this, false)
        dialog.setContent("确认删除?", true)
        dialog.setRightText("确定")
        dialog.setLeftText("取消")
        dialog.setLeftClickListener(DeleteAddressCancelListener(dialog))
        dialog.setRightClickListener(DeleteAddressConfirmListener(this, dialog, position))
        dialog.show()
    }

    private fun onAddressSelected(position: Int) {
        selectedPosition = position
        // Both `!!` throw if there is no presenter or no address at this position.
        val bean = presenter!!.getAddress(position)!!
        if (isSelect) {
            // Round-trips the bean through JSON to turn it into a plain Map that can go into the
            // result intent.
            val map = GsonUtil.GsonToBean(GsonUtil.toJson(bean), Map::class.java)
            returnResult(map)
        } else {
            AddressNavigator.openEditAddress(this, bean)
        }
    }

    override fun showAddresses(beans: List<CommonAddressBean>?) {
        finishRefresh()
        mAdapter.setItems(beans)
        // This check runs after setItems, so it sees the adapter's final contents and swaps in the
        // empty layout when no rows are left.
        if (mAdapter.items.size == 0) {
            //没有数据时显示空布局
            mAdapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm)
        }
    }

    internal fun fetchAddresses(pullToRefresh: Boolean) {
        presenter?.loadAddresses(pullToRefresh)
    }

    override fun onDeleteSuccess(position: Int) {
        setResult(Activity.RESULT_OK)
        // The item is posted before removeItem, because after removal the position would point at
        // a different item or past the end.
        EventBus.getDefault().post(mAdapter.getItem(position))
        mAdapter.removeItem(position)
        if (mAdapter.items.size == 0) {
            //没有数据时显示空布局
            mAdapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm)
        }

    }

    override fun onSetDefaultSuccess(position: Int) {
        // Setting the flag first makes the reload's showAddresses or showLoadFailed stop the pull
        // indicator.
        pendingRefresh = true
        fetchAddresses(false)
    }

    override fun showError(errorMessage: String) {
        ToastUtils.show(errorMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            // For code 4, data with extras removes the remembered row without reloading, null data
            // reloads, and data with null extras changes nothing. Code 2 reloads. Every OK result
            // also marks this activity's own result as OK.
            if (requestCode == 4) {
                if (data != null) {
                    if (data.extras != null) {
                        mAdapter.removeItem(selectedPosition)
                    }
                } else {
                    fetchAddresses(false)
                }
            } else if (requestCode == 2) {
                fetchAddresses(false)
            }
        }
    }

    override fun onClick(v: View?) {
        //添加地址
        if (v!!.id == R.id.btnAddAddress) {
            // The flag is true when the adapter has no items, whether the list is null or empty.
            AddressNavigator.openAddAddress(this, mAdapter.items == null || mAdapter.items.isEmpty())
        }
    }

    private fun returnResult(map: Map<*, *>?) {
        // The selection goes back under "_flutter_result_" in this activity's own intent, with
        // RESULT_CANCELED as the code.
        setResult(Activity.RESULT_CANCELED, intent.putExtra("_flutter_result_", map as Serializable))
        finish()
    }




    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.rl_address -> onAddressSelected(position)
            R.id.img_default_address -> {
                val bean = presenter!!.getAddress(position)!!
                // Tapping the address that is already the default sends no request.
                if(!bean.isDefaultAddress) presenter?.setDefaultAddress(position)
            }
            // Both delete views open the same confirmation; DeleteAddressConfirmListener is given
            // the position for the actual delete.
            R.id.tv_delete -> showDeleteDialog(position)
            R.id.img_delete -> showDeleteDialog(position)

        }
    }

    override fun showLoadFailed() {
        finishRefresh()
        mAdapter.setLoadMoreLayout(R.layout.default_error_on_mvvm)
    }

    private fun finishRefresh() {
        if (pendingRefresh) {
            // The flag is cleared before refreshComplete, so each started refresh is completed
            // once. Loads that never set it, such as the first load or reloads after an activity
            // result, leave the indicator alone.
            pendingRefresh = false
            ptrFrameLayout.refreshComplete()
        }
    }

}
