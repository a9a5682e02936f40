/*
 * Holds the four levels of a region picker as LiveData lists, plus a step that says which level is
 * on screen. Each load method fetches one level from the regions API, passing a parent area id for
 * every level below province. A callback then writes the result into the matching LiveData, and
 * the observers on those lists move the step forward.
 */
package address.picker.support

import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.net.rx.RxSchedulers
import app.state.AddressApiManager
import com.dalsabex.address.bean.AddressPickerBean

class AddressPickerViewModel : MvvmViewModel() {
    val provinces = MutableLiveData<List<AddressPickerBean>?>()
    val cities = MutableLiveData<List<AddressPickerBean>?>()
    val districts = MutableLiveData<List<AddressPickerBean>?>()
    val streets = MutableLiveData<List<AddressPickerBean>?>()
    // 0 = province, 1 = city, 2 = district, 3 = street
    val step = MutableLiveData<Int>()

    init {
        // Set here so the picker opens on provinces and the step.value!! reads elsewhere never
        // meet null.
        step.value = 0
    }

    /**
     * Clears select on every item of one level; a null list is skipped.
     */
    fun clearSelection(stock: List<AddressPickerBean>?) {
        stock?.let {
            for (p in it) {
                p.select = false
            }
        }
    }

    fun loadProvinces() {
        AddressApiManager.merchantApi
            .fetchRegions()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ProvinceLoadCallback(this, mDisposable))
    }

    fun loadCities(parentAreaId: String?) {
        AddressApiManager.merchantApi
            .fetchRegions(parentAreaId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CityLoadCallback(this, mDisposable))
    }

    fun loadDistricts(parentAreaId: String?) {
        AddressApiManager.merchantApi
            .fetchRegions(parentAreaId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(DistrictLoadCallback(this, mDisposable))
    }

    fun loadStreets(parentAreaId: String?) {
        AddressApiManager.merchantApi
            .fetchRegions(parentAreaId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(StreetLoadCallback(this, mDisposable))
    }
}
