/*
 * Lets the user pick a dealer near a location, with a map above and a bottom-sheet list below. A
 * device location fix, or the end of any map pan, leads to a dealer search through
 * vm.searchDealers, and vm.dealers is observed with DealerListObserver. A list tap marks one
 * dealer as selected, and Next returns that dealer in the result intent. mBaiduMap and
 * mDealerListAdapter are set up in initData and are used by nearly every later callback. The
 * bottom sheet's state decides whether the Next bar shows and where the locate button sits.
 */
package com.hikvision.security.support.account.ui

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.permission.PermissionRequester
import app.recycler.listener.OnItemClickListener
import app.ui.callbacks.toast.ToastUtils
import app.location.AddressFormatter
import app.location.BaiduLocationClient
import app.location.LocationCallback
import app.location.LocationInfo
import app.ui.ScreenUtils2
import account.ui.DealerListObserver
import account.ui.DealerMarkerClickListener
import account.ui.DealerViewProvider
import account.ui.GeoCoderProvider
import account.ui.LocationResultHandler
import account.ui.RefreshDealerRunnable
import account.ui.SelectDealerCloseListener
import app.dealer.viewmodel.DealerViewModel
import app.ui.adapter.DealerAddressAdapter
import app.main.home.ui.fragment.DividerListFragment
import app.support.nav.Navigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.view.HikButton
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DealerAddressBean
import com.hikvision.security.support.widget.sheetlayout.BottomSheetLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wang.avi.AVLoadingIndicatorView

/**
 * 选择经销商
 */
@Route(path = "/yun/SelectDealerActivity")
class SelectDealerActivity : BaseMVVMActivity<DealerViewModel>(),
    LocationCallback,
    View.OnClickListener,
    BottomSheetLayout.OnStateChangedListener,
    BaiduMap.OnMapStatusChangeListener,
    OnGetGeoCoderResultListener,
    OnItemClickListener {

    /**
     * Assigned from the MapView in initData; marker and camera calls need that to have run first.
     */
    private lateinit var mBaiduMap: BaiduMap
    /**
     * Internal, so it is visible across the module, not only in this class.
     */
    internal lateinit var hikLocationClient: BaiduLocationClient
    private lateinit var mSheetFragment: DividerListFragment
    internal lateinit var mDealerListAdapter: DealerAddressAdapter

    /**
     * Built on first use by DealerViewProvider and reused, so all three state panels in showState
     * live on one view.
     */
    private val stateView: View by lazy(DealerViewProvider(this))
    /**
     * Kept as a Lazy so onDestroy can check isInitialized and skip destroying a geocoder that was
     * never created; geocoder below delegates to it.
     */
    private val geocoderLazy: Lazy<GeoCoder> = lazy(GeoCoderProvider(this))
    private val geocoder: GeoCoder by geocoderLazy

    //设置Marker图标
    private val markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_vector_focus)

    override fun getLayout(): Any = R.layout.activity_select_dealer

    override fun createViewModelLazy(): Lazy<DealerViewModel> = viewModels()

    override fun initData() {
        findViewById<ImageView>(R.id.ivStartLocation)
            .setOnClickListener(this)
        findViewById<Button>(R.id.btnSpread)
            .setOnClickListener(this)
        findViewById<HikButton>(R.id.btnNext)
            .setOnClickListener(this)

        findViewById<AppHeaderBar>(R.id.headerBar).setBackListener(
            SelectDealerCloseListener(this)
        )

        findViewById<BottomSheetLayout>(R.id.bottomSheetLayout).apply {
            // Peek offset is half the screen height, e.g. a 1920 px screen gives 960f.
            setPeekSheetTranslation((ScreenUtils2.getScreenHeight() / 2).toFloat())
            setInterceptContentTouch(false)
            // Sheet state changes come to onStateChanged, which keeps the locate button and Next
            // bar in step.
            setOnStateChangedListener(this@SelectDealerActivity)
        }

        findViewById<MapView>(R.id.mapView)
            .apply {
                mBaiduMap = map
                showZoomControls(false)
                mBaiduMap.setOnMapStatusChangeListener(this@SelectDealerActivity)
                // Only the zoom is set here; the center comes later from a location fix or a pan.
                mBaiduMap.setMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                        MapStatus.Builder().zoom(14f).build()
                    )
                )
            }
        // The activity is both context and LocationCallback, so fixes arrive at onLocationResult.
        hikLocationClient = BaiduLocationClient(this, this)
        observeLocation()

        // Row and child-button taps from the adapter arrive at onItemClick.
        mDealerListAdapter = DealerAddressAdapter(this).also {
            it.setOnItemClickListener(this)
        }
        mSheetFragment = DividerListFragment().apply {
            setAdapter(mDealerListAdapter)
        }
        showDealerSheet()
    }

    override fun initView() {
        // Each new dealer list from the view model is handled by DealerListObserver.
        vm.dealers.observe(this, DealerListObserver(this))
    }

    private fun clearMarkers() {
        mBaiduMap.clear()
    }

    /**
     * 0：加载中，1：无数据，2：网络错误
     */
    internal fun showState(state: Int): View {
        // Any state other than 0, 1 or 2 changes no visibility but still returns the view.
        when (state) {
            0 -> {
                stateView.findViewById<AVLoadingIndicatorView>(R.id.loading).visibility = View.VISIBLE
                stateView.findViewById<LinearLayout>(R.id.noData).visibility = View.GONE
                stateView.findViewById<LinearLayout>(R.id.netError).visibility = View.GONE
            }
            1 -> {
                stateView.findViewById<AVLoadingIndicatorView>(R.id.loading).visibility = View.GONE
                stateView.findViewById<LinearLayout>(R.id.netError).visibility = View.GONE
                stateView.findViewById<LinearLayout>(R.id.noData).visibility = View.VISIBLE
            }
            2 -> {
                stateView.findViewById<AVLoadingIndicatorView>(R.id.loading).visibility = View.GONE
                stateView.findViewById<LinearLayout>(R.id.noData).visibility = View.GONE
                stateView.findViewById<LinearLayout>(R.id.netError).visibility = View.VISIBLE
            }
        }
        // Returned so a caller can hand it straight to the adapter as its empty view, as
        // reverseGeocode does.
        return stateView
    }

    internal fun addDealerMarkers(nearDealers: List<DealerAddressBean>?) {
        // mBaiduMap.clear removes all overlays, so a null list still leaves the map empty.
        clearMarkers()
        if (null == nearDealers) return
        nearDealers.forEach { dataBean ->
            val userLocation: Pair<Double?, Double?>? =
                if (dataBean.latitude != null && dataBean.longitude != null) {
                    Pair(dataBean.latitude!!.toDouble(), dataBean.longitude!!.toDouble())
                } else {
                    null
                }
            if (userLocation != null && null != userLocation.first && null != userLocation.second) {
                val latLng = LatLng(
                    userLocation.first!!,
                    userLocation.second!!
                )
                val option = MarkerOptions().position(latLng).icon(markerIcon)
                val bundle = Bundle()
                // The dealer bean travels with its marker in extraInfo under the key "dataBean".
                bundle.putSerializable("dataBean", dataBean)
                val marker: Marker = mBaiduMap.addOverlay(option) as Marker
                marker.extraInfo = bundle
            }
            // 图标点击事件
            mBaiduMap.setOnMarkerClickListener(
                DealerMarkerClickListener(this)
            )
        }
    }


    private fun observeLocation() {
        // The permission outcome goes to LocationResultHandler.
        PermissionRequester.getInstance().requestPermissions(this, LocationResultHandler(this))
    }

    private fun showDealerSheet() {
        // The fragment is placed into the bottomSheetLayout container.
        mSheetFragment.show(supportFragmentManager, R.id.bottomSheetLayout)
    }

    internal fun updateNextButton() {
        // Next shows only when the list has at least one item and the sheet is not HIDDEN.
        if (mDealerListAdapter.itemCount > 0 &&
            findViewById<BottomSheetLayout>(R.id.bottomSheetLayout)
                .getState() != BottomSheetLayout.SheetState.HIDDEN
        ) {
            findViewById<ConstraintLayout>(R.id.clNext).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.clNext).visibility = View.GONE
        }
    }

    private fun adjustLocateButton() {
        val ivStartLocation = findViewById<ImageView>(R.id.ivStartLocation)
        val params = ivStartLocation.layoutParams as ConstraintLayout.LayoutParams
        if (findViewById<BottomSheetLayout>(R.id.bottomSheetLayout)
                .getState() == BottomSheetLayout.SheetState.HIDDEN
        ) {
            // With the sheet hidden the button sits 20 px from the bottom; otherwise it sits half
            // the map height up, e.g. a 1200 px map gives 600.
            params.bottomMargin = 20
        } else {
            params.bottomMargin = findViewById<MapView>(R.id.mapView).height / 2
        }
        // Assigning layoutParams back is what applies the new margin.
        ivStartLocation.layoutParams = params
    }

    override fun onStateChanged(newState: BottomSheetLayout.SheetState?) {
        if (newState == BottomSheetLayout.SheetState.HIDDEN) {
            // A hidden sheet clears the fragment's views before the button and Next bar are laid
            // out again.
            mSheetFragment.clearViews()
        }
        adjustLocateButton()
        updateNextButton()
    }

    override fun onLocationResult(location: LocationInfo) {
        // Only error code 0 counts as a fix here; any other code shows the failure text and starts
        // no search.
        if (location.getErrorCode() == 0) {
            findViewById<TextView>(R.id.tvLocationTip).text =
                "定位点：${AddressFormatter.format(location)}"
            // Centers on the fix, then animates so the center shows at a screen point. With width
            // 1080, top 0 and height 1600 that point is (540, 400), a quarter of the way down the
            // map.
            mBaiduMap.setMapStatus(
                MapStatusUpdateFactory.newLatLng(
                    LatLng(location.getLatitude(), location.getLongitude())
                )
            )
            mBaiduMap.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .targetScreen(
                            Point(
                                findViewById<MapView>(R.id.mapView).width / 2,
                                findViewById<MapView>(R.id.mapView).top +
                                        findViewById<MapView>(R.id.mapView).height / 4
                            )
                        )
                        .build()
                )
            )
            // The formatted address and the raw coordinates go to the search.
            reverseGeocode(
                AddressFormatter.format(location),
                LatLng(location.getLatitude(), location.getLongitude())
            )
        } else {
            findViewById<TextView>(R.id.tvLocationTip).text =
                "定位点：定位失败"
        }

    }

    private fun reverseGeocode(address: String, location: LatLng) {
        // Shows the loading panel as the list's empty view and refreshes the Next bar before the
        // search result arrives.
        mDealerListAdapter.setEmptyView(showState(0))
        updateNextButton()
        vm.searchDealers(address, location)
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.btnDial -> {
                val dealer = mDealerListAdapter.getItem(position)
                val phone = dealer?.contactPhone
                // A null dealer or blank phone only shows a toast.
                if (phone.isNullOrBlank()) {
                    ToastUtils.show("暂无联系方式")
                } else {
                    Navigator.dialPhone(this, phone)
                }
            }
            else -> {
                // Single selection: every flag is cleared, then only the tapped item is set, so at
                // most one item stays selected.
                val dataSource = mDealerListAdapter.getmData()
                dataSource.forEach {
                    it.isSelected = false
                }
                val dealer = mDealerListAdapter.getItem(position)
                dealer?.isSelected = true
                // A full redraw, since the old selection can be anywhere in the list.
                mDealerListAdapter.notifyDataSetChanged()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // v is matched against views looked up fresh on each click.
        when (v) {
            findViewById<ImageView>(R.id.ivStartLocation) -> {
                startLocating(false)
            }
            findViewById<Button>(R.id.btnSpread) -> {
                showDealerSheet()
            }
            findViewById<HikButton>(R.id.btnNext) -> {
                var selectedDealer: DealerAddressBean? = null
                // The first selected item wins; the loop stops there.
                for (i in 0 until mDealerListAdapter.itemCount) {
                    val item = mDealerListAdapter.getItem(i)
                    if (item?.isSelected == true) {
                        selectedDealer = item
                        break
                    }
                }
                if (null == selectedDealer) {
                    ToastUtils.show("请选择经销商")
                } else {
                    val data = Intent()
                    // The chosen bean goes back under the key "dealer" with RESULT_OK, and the
                    // screen closes.
                    data.putExtra("dealer", selectedDealer)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
        // Tracking runs for every click, including views that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 获取定位信息并定位1次
     */
    internal fun startLocating(onStartOrRestart: Boolean = true) {
        // The default true only updates the tip; false, used by the locate button, stops the
        // location client first.
        if (onStartOrRestart) {
            findViewById<TextView>(R.id.tvLocationTip).text = "自动获取定位中……"
        } else {
            hikLocationClient.stopLocationLogged()
            findViewById<TextView>(R.id.tvLocationTip).text = "重新获取定位……"
        }
        // RefreshDealerRunnable is posted on the tip view 100 ms later.
        findViewById<TextView>(R.id.tvLocationTip).postDelayed(
            RefreshDealerRunnable(this@SelectDealerActivity),
            100
        )
    }

    override fun onGetGeoCodeResult(result: GeoCodeResult?) {

    }

    override fun onGetReverseGeoCodeResult(location: ReverseGeoCodeResult?) {
        // A null result or any error is ignored, so the list and tip stay as they were.
        if (null == location || location.error != SearchResult.ERRORNO.NO_ERROR) {
            return
        }
        findViewById<TextView>(R.id.tvLocationTip).text =
            "定位点：${location.address}"
        // The search text joins province, city, district and street with no separators, e.g. "P",
        // "C", "D" and "S" give "PCDS".
        reverseGeocode(
            location.addressDetail.run { "$province$city$district$street" },
            location.location
        )
    }

    override fun onMapStatusChangeStart(status: MapStatus?) {
    }

    /**
     * Each finished map move, including the animation in onLocationResult, asks for a reverse
     * geocode of the new center target; a null status is skipped.
     */
    override fun onMapStatusChangeFinish(status: MapStatus?) {
        status?.let {
            geocoder.reverseGeoCode(
                ReverseGeoCodeOption()
                    .location(it.target)
            )
        }
    }

    override fun onMapStatusChange(status: MapStatus?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view and location client are stopped, and the geocoder is destroyed only if it
        // was created.
        findViewById<MapView>(R.id.mapView).onDestroy()
        hikLocationClient.stopLocation()
        if (geocoderLazy.isInitialized()) {
            geocoder.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the MapView, as onResume does the resume.
        findViewById<MapView>(R.id.mapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView).onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 starts the permission request and location flow again.
        if (requestCode == 4) {
            observeLocation()
        }
    }

}
