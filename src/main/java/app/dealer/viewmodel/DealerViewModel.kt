package app.dealer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.model.LatLng
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.security.support.bean.DealerAddressBean
import app.net.rx.RxSchedulers
import com.orhanobut.logger.Logger
import app.b2b.dealer.DealerRepository

/**
 * Runs dealer searches by address and exposes the results as LiveData. DealerListCallback writes
 * to the internal dealers field, and the UI reads it through getDealers.
 */
class DealerViewModel : MvvmViewModel() {

    internal val dealers: MutableLiveData<List<DealerAddressBean>> = MutableLiveData()

    fun getDealers(): LiveData<List<DealerAddressBean>> = dealers

    @Suppress("UnusedPrivateMember")
    fun searchDealers(address: String, latLng: LatLng) {
        Logger.t("alder").d(address)
        // Clearing first cancels any search still in flight, so a slower earlier reply cannot
        // overwrite the results of this newer query.
        mDisposable.clear()
        DealerRepository.getApi().getFirstDistributorList(address)
            .compose(RxSchedulers.transformer())
            .subscribe(DealerListCallback(this, mDisposable))
    }
}
