/*
 * Holds the merchant address list and runs its network calls for loading, deleting and setting a
 * default. Each request is composed with RxSchedulers.ioToMain and subscribed with an observer
 * tied to the presenter's disposable; the observer reports back through attachedView. Positions
 * given to deleteAddress and setDefaultAddress index the list last stored by AddressListObserver,
 * so they must match the rows shown from that list.
 */
package com.dalsabex.address.adapter.common

import app.state.AddressApiManager
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.dalsabex.address.bean.CommonAddressBean

class MerchantAddressPresenter : BasePresenter<MerchantAddressView>() {
    /**
     * Null until a successful load stores a list; count treats null as empty.
     */
    private var addresses: List<CommonAddressBean>? = null

    /** Gives the observers of this presenter access to the attached view. */
    fun attachedView(): MerchantAddressView? = view

    /**
     * Returns null when no list is stored or the position is at or past its end.
     */
    fun getAddress(position: Int): CommonAddressBean? {
        val list = addresses
        var address: CommonAddressBean? = null
        if (list != null) {
            if (position < list.size) {
                address = list[position]
            }
        }
        return address
    }

    val count: Int
        get() = if (addresses == null) 0 else addresses!!.size

    fun setAddresses(list: List<CommonAddressBean>?) {
        addresses = list
    }

    fun loadAddresses(refresh: Boolean) {
        // Only a non-refresh load shows loading, matching AddressListObserver, which hides it only
        // in that case.
        if (!refresh) {
            view?.showLoading()
        }
        AddressApiManager.merchantApi.fetchAddressList().compose(RxSchedulers.ioToMain()).subscribe(AddressListObserver(this, refresh, disposable))
    }

    fun deleteAddress(position: Int) {
        // A position past the list or an address without an id sends no request and gives no
        // feedback.
        val id = if (count > position) addresses!![position].id else null
        if (id != null) {
            AddressApiManager.merchantApi.deleteAddress(id).compose(RxSchedulers.ioToMain()).subscribe(DeleteAddressObserver(disposable, this, position))
        }
    }

    fun setDefaultAddress(position: Int) {
        val addressId = if (count > position) addresses!![position].id else null
        if (addressId != null) {
            // On success the view gets the position through onSetDefaultSuccess; the stored list
            // is not changed.
            AddressApiManager.merchantApi.setDefaultAddress(addressId).compose(RxSchedulers.ioToMain()).subscribe(SetDefaultAddressObserver(disposable, this, position))
        }
    }
}
