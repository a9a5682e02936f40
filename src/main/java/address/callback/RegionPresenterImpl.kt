/*
 * Loads provinces, cities for a province code, or districts for a city code. Each load shows
 * loading on the view, then calls the merchant API through RxSchedulers. Each request subscribes a
 * list callback that shares this presenter's disposable. That callback later hands the list to
 * showRegions and hides loading through getRegionView.
 */
package address.callback

import app.state.AddressApiManager
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class RegionPresenterImpl : BasePresenter<RegionView>(), RegionPresenter {

    companion object {
        /**
         * Gives the list callbacks access to the view. The result may be null, so callers use safe
         * calls.
         */
        fun getRegionView(presenter: RegionPresenterImpl): RegionView? {
            return presenter.getView()
        }
    }

    fun loadCities(provinceCode: String) {
        getView()?.showLoading()
        AddressApiManager.merchantApi
            .fetchCities(provinceCode)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CityListCallback(this, disposable))
    }

    fun loadProvinces() {
        getView()?.showLoading()
        AddressApiManager.merchantApi
            .fetchProvinces()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ProvinceListCallback(this, disposable))
    }

    fun loadDistricts(cityCode: String) {
        getView()?.showLoading()
        AddressApiManager.merchantApi
            .fetchAreas(cityCode)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(DistrictListCallback(this, disposable))
    }
}
