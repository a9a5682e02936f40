/*
 * Shows the districts under a chosen city in a list and lets the user pick one. initView sets up
 * the header and list, then asks the presenter for the districts of the city's regionCode. The
 * presenter answers through showRegions, which fills the adapter and binds AreaItemClickListener
 * to the same list it received.
 */
package com.dalsabex.address.add.merchant

import androidx.recyclerview.widget.SimpleItemAnimator
import address.callback.AreaAdapterLazy
import address.callback.AreaItemClickListener
import address.callback.AreaSelectCloseListener
import address.callback.AreaSelectConfirmListener
import address.callback.RegionPresenterImpl
import address.callback.RegionListAdapter
import address.callback.RegionView
import address.callback.SelectedCityLazy
import app.ui.decoration.VerticalSpaceDecoration
import com.dalsabex.address.R
import com.dalsabex.address.bean.SelectRegionBean
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import kotlinx.android.synthetic.main.activity_region_select.*

/**
 * @description 城市下的区域选择
 */
class AreaSelectActivity : BaseActivity<RegionView, RegionPresenterImpl>(), RegionView {

    // Public, starting at null and -1; nothing in this class writes them.
    var selectedRegion: SelectRegionBean? = null
    var selectedIndex = -1
    val mRegionSelectAdapter: RegionListAdapter by lazy(AreaAdapterLazy(this))
    // Built on first read by SelectedCityLazy; initView needs it non-null, since its regionCode
    // picks which districts load.
    val mRegionBean: SelectRegionBean? by lazy(SelectedCityLazy(this))

    override fun getLayoutId(): Int = R.layout.activity_region_select

    override fun initView() {
        (findViewById<AppHeaderBar>(R.id.appHeader)).run {
            setTitle("地区选择")
            setMenuTitle("保存")
            setBackListener(AreaSelectCloseListener(this@AreaSelectActivity))
            setMenuListener(AreaSelectConfirmListener(this@AreaSelectActivity))
        }

        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(VerticalSpaceDecoration(0.5f))
        recyclerView.apply { adapter = mRegionSelectAdapter }
        presenter?.loadDistricts(mRegionBean!!.regionCode)
    }

    override fun createPresenter(): RegionPresenterImpl = RegionPresenterImpl()

    override fun showRegions(success: Boolean, message: String?,
            regions: ArrayList<SelectRegionBean>?) {
        // A failed call or a null list keeps the old rows and shows an empty-state view carrying
        // the presenter's message, which may be null.
        if (success && regions != null) {
            mRegionSelectAdapter.setNewData(regions)
            mRegionSelectAdapter.setItemClickListener(AreaItemClickListener(this, regions))
        } else {
            mRegionSelectAdapter.setEmptyView(EmptyStatusView(this).apply { setMessage(message) })
        }
    }
}
