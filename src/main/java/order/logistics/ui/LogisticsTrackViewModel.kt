/*
 * Sends a part-receipt confirmation for an order's logistics entry and exposes results as
 * LiveData. confirmPartReceipt builds the API call, applies the RxSchedulers.ioMain transformer
 * and subscribes a PartReceiptObserver, which receives this view model and its mDisposable.
 */
package order.logistics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.api.MallApi
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import app.net.rx.RxSchedulers
import com.hikvision.b2b.bean.LogisticsTrackDetailBean

/**
 * Holds the result of a part receipt; receiptResult is written by PartReceiptObserver from the
 * subscription.
 */
class LogisticsTrackViewModel : MvvmViewModel() {

    val receiptResult = MutableLiveData<Resource<String?>>()

    private val trackDetail: MutableLiveData<Resource<LogisticsTrackDetailBean?>> =
        MutableLiveData<Resource<LogisticsTrackDetailBean?>>()

    /**
     * Exposes the track detail as read-only LiveData, so observers cannot post to it.
     */
    fun getTrackDetail(): LiveData<Resource<LogisticsTrackDetailBean?>> {
        return this.trackDetail
    }

    fun confirmPartReceipt(orderSid: String, logisticsId: String) {
        MallApi.getService().confirmTakePart(id = orderSid, logisticsId = logisticsId)
            .compose(RxSchedulers.ioMain())
            .subscribe(PartReceiptObserver(this, mDisposable))
    }
}
