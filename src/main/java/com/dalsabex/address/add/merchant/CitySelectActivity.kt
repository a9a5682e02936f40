/*
 * Lists the cities of a province picked earlier and passes a finished choice back up. initView
 * asks the presenter for cities by the province's regionCode, and showRegions fills the adapter
 * and binds CityItemClickListener to that same list. When a screen started with request code 5
 * returns OK, the province is added to its result intent and this screen closes with that intent.
 */
package com.dalsabex.address.add.merchant

import android.app.Activity
import android.content.Intent
import address.callback.CityAdapterLazy
import address.callback.CityItemClickListener
import address.callback.CitySelectCloseListener
import address.callback.RegionPresenterImpl
import address.callback.RegionListAdapter
import address.callback.RegionView
import address.callback.SelectedProvinceLazy
import app.ui.decoration.VerticalSpaceDecoration
import com.dalsabex.address.R
import com.dalsabex.address.bean.SelectRegionBean
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import kotlinx.android.synthetic.main.activity_region_select.*

/**
 *
 * @description 省下面的城市选择
 */
class CitySelectActivity : BaseActivity<RegionView, RegionPresenterImpl>(), RegionView {
    private val mRegionSelectAdapter: RegionListAdapter by lazy(CityAdapterLazy(this))
    // Read once through SelectedProvinceLazy; it must be non-null when initView reads its
    // regionCode, and it is later attached to the result.
    private val mRegionBean: SelectRegionBean? by lazy(SelectedProvinceLazy(this))

    override fun getLayoutId(): Int = R.layout.activity_region_select

    override fun initView() {
        appHeader.setTitle("地区选择")
        appHeader.setBackListener(CitySelectCloseListener(this))

        recyclerView.addItemDecoration(VerticalSpaceDecoration(0.5f))
        recyclerView.apply { adapter = mRegionSelectAdapter }
        presenter?.loadCities(mRegionBean!!.regionCode)
    }

    override fun createPresenter(): RegionPresenterImpl = RegionPresenterImpl()

    override fun showRegions(success: Boolean, message: String?,
            regions: ArrayList<SelectRegionBean>?) {
        if (success && regions != null) {
            mRegionSelectAdapter.setNewData(regions)
            mRegionSelectAdapter.setItemClickListener(CityItemClickListener(this, regions))
        } else {
            mRegionSelectAdapter.setEmptyView(EmptyStatusView(this).apply { setMessage(message) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Inside apply, the name data means the nullable parameter, so a null result gets no
            // province and is still forwarded as null.
            data.apply { data?.putExtra("region_province", mRegionBean) }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
