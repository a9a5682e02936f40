/*
 * Lets the user choose a province, city, district and street, each from its own list, then save
 * the choice from the header menu. AddressPickerViewModel holds the step and the four item lists
 * as observable data. initData asks for provinces, attaches an adapter to each RecyclerView, hides
 * all four lists and wires the back and save actions. initView registers one observer for the step
 * and one for each list. Every observer, lazy adapter initializer and click listener receives the
 * activity itself, which is why the adapters and helpers are internal.
 */
package com.dalsabex.address.picker

import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.address.R
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.base.mvvm.BaseMVVMActivity
import address.picker.support.AddressItemBinder
import address.picker.support.AddressPickerViewModel
import address.picker.support.ApplicationViewModelFactoryProvider
import address.picker.support.BackStepClickListener
import address.picker.support.CityAdapterLazy
import address.picker.support.CityObserver
import address.picker.support.ConfirmClickListener
import address.picker.support.DistrictAdapterLazy
import address.picker.support.DistrictObserver
import address.picker.support.HashEqualsFunction
import address.picker.support.ProvinceAdapterLazy
import address.picker.support.ProvinceObserver
import address.picker.support.ReferenceEqualsFunction
import address.picker.support.StepVisibilityObserver
import address.picker.support.StreetAdapterLazy
import address.picker.support.StreetObserver
import address.picker.support.ViewModelStoreProvider
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter
import app.ui.decoration.VerticalSpaceDecoration
import app.ui.view.updateVisibility
import kotlinx.android.synthetic.main.address_activity_picker.*

/**
 * 地址选择
 */
@Route(path = "/address/AddressPickerActivity")
class AddressPickerActivity : BaseMVVMActivity<AddressPickerViewModel>() {
    // Each of the four adapters is created only on first access, by its own initializer that is
    // handed this activity.
    internal val adapterP: SimpleListAdapter<AddressPickerBean> by lazy(ProvinceAdapterLazy(this))
    internal val adapterC: SimpleListAdapter<AddressPickerBean> by lazy(CityAdapterLazy(this))
    internal val adapterA: SimpleListAdapter<AddressPickerBean> by lazy(DistrictAdapterLazy(this))
    internal val adapterS: SimpleListAdapter<AddressPickerBean> by lazy(StreetAdapterLazy(this))
    override fun getLayout(): Int = R.layout.address_activity_picker
    // ViewModelLazy creates the view model only when vm is first read, using the store from
    // ViewModelStoreProvider and the factory from ApplicationViewModelFactoryProvider.
    override fun createViewModelLazy(): Lazy<AddressPickerViewModel> {
        val factory = ApplicationViewModelFactoryProvider(this)
        return ViewModelLazy(AddressPickerViewModel::class,
                ViewModelStoreProvider(this),
                factory)
    }

    override fun initData() {
        // The provinces arrive later through vm.provinces and its ProvinceObserver, not as a
        // return value here.
        vm.loadProvinces()
        rvP.setAdapter(adapterP)
        rvP.addItemDecoration(VerticalSpaceDecoration(0.5f))
        rvC.setAdapter(adapterC)
        rvC.addItemDecoration(VerticalSpaceDecoration(0.5f))
        rvA.setAdapter(adapterA)
        rvA.addItemDecoration(VerticalSpaceDecoration(0.5f))
        rvS.setAdapter(adapterS)
        rvS.addItemDecoration(VerticalSpaceDecoration(0.5f))
        // All four lists start out GONE after the adapters are attached; showing one again is left
        // to the code that receives the activity.
        hideRecyclers()
        appHeaer.setBackListener(BackStepClickListener(this))
        // The header menu becomes a "保存" action, and a tap is handled by ConfirmClickListener.
        appHeaer.setMenuTitle("保存")
        appHeaer.setMenuListener(ConfirmClickListener(this))
    }

    override fun initView() {
        // The step is observed alongside the four lists, so each step change can update which
        // lists are visible.
        vm.step.observe(this, StepVisibilityObserver(this))
        vm.provinces.observe(this, ProvinceObserver(this))
        vm.cities.observe(this, CityObserver(this))
        vm.districts.observe(this, DistrictObserver(this))
        vm.streets.observe(this, StreetObserver(this))
    }


    internal fun hideRecyclers() {
        // The `?.` skips any view that the synthetic lookup returns as null.
        arrayOf(rvP, rvC, rvA, rvS).forEach { _rv ->
            _rv?.updateVisibility(View.GONE)
        }
    }

    internal fun createAddressAdapter(): SimpleListAdapter<AddressPickerBean> {
        // Each call builds a new adapter with item_area_select rows filled by AddressItemBinder;
        // list updates are diffed with the two equality functions passed to DiffItemCallback.
        return SimpleListAdapter<AddressPickerBean>(
                diffCallback = DiffItemCallback(
                        ReferenceEqualsFunction(),
                        HashEqualsFunction()
                ),
                layoutRes = R.layout.item_area_select,
                binder = AddressItemBinder()
        )
    }
}
