/*
 * Lists all provinces and relays a completed selection to whoever started this screen. initView
 * loads provinces through the presenter with no parent code. showRegions either fills the adapter
 * and binds ProvinceItemClickListener to the received list, or shows an empty-state message. A
 * request-code-5 result that comes back OK is passed on unchanged as this screen's own OK result.
 */
package com.dalsabex.address.add.merchant

import android.app.Activity
import android.content.Intent
import address.callback.ProvinceAdapterLazy
import address.callback.ProvinceItemClickListener
import address.callback.ProvinceSelectCloseListener
import address.callback.RegionPresenterImpl
import address.callback.RegionListAdapter
import address.callback.RegionView
import app.ui.decoration.VerticalSpaceDecoration
import com.dalsabex.address.R
import com.dalsabex.address.bean.SelectRegionBean
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import kotlinx.android.synthetic.main.activity_region_select.*

/**
 *
 * @description 省市的选择
 */
class ProvinceSelectActivity : BaseActivity<RegionView, RegionPresenterImpl>(), RegionView {

    private val mRegionSelectAdapter: RegionListAdapter by lazy(ProvinceAdapterLazy(this))

    override fun getLayoutId(): Int = R.layout.activity_region_select

    override fun initView() {
        appHeader.setTitle("地区选择")
        appHeader.setBackListener(ProvinceSelectCloseListener(this))
        // Unlike the city and district screens, this passes a second argument, false, to the
        // divider decoration.
        recyclerView.addItemDecoration(VerticalSpaceDecoration(0.5f, false))
        recyclerView.apply { adapter = mRegionSelectAdapter }
        presenter?.loadProvinces()
    }

    override fun createPresenter(): RegionPresenterImpl = RegionPresenterImpl()

    override fun showRegions(success: Boolean, message: String?,
            regions: ArrayList<SelectRegionBean>?) {

        if (success && regions != null) {
            mRegionSelectAdapter.setNewData(regions)
            mRegionSelectAdapter.setItemClickListener(ProvinceItemClickListener(this, regions))
        } else {
            mRegionSelectAdapter.setEmptyView(EmptyStatusView(this).apply { setMessage(message) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves this screen open so the user can
        // pick again.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
