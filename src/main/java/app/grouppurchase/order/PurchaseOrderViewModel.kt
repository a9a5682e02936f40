/*
 * Holds one group purchase order screen's state as LiveData and starts its requests, each run
 * through RxSchedulers.applySchedulers and handed to a callback built with this view model and the
 * base class's disposable. onDetailLoaded either fetches the detail for orderId or publishes a
 * given detail and then requests the default address for its addressType. loadOrderDetail sends
 * orderId and addressId to createActivity, and saveAddress replaces the selected address with no
 * request.
 */
package app.grouppurchase.order

import androidx.lifecycle.LiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.grouppurchase.api.GroupPurchaseServiceHolder
import androidx.lifecycle.MutableLiveData
import com.dalsabex.address.bean.MerchantAddressBean
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderType
import com.hikvision.grouppurchase.bean.PurchaseResultBean

class PurchaseOrderViewModel : MvvmViewModel() {
    val repository = GroupPurchaseServiceHolder.service

    /**
     * Read when loadOrderDetail or onDetailLoaded runs, so it must be set first; if it is never
     * set, 0 is sent.
     */
    var orderId = 0

    //订单状态
    private val statusData = MutableLiveData<GroupPurchaseOrderStatus>()
    val status: LiveData<GroupPurchaseOrderStatus> = statusData

    //订单详情
    internal val detailData = MutableLiveData<Resource<GroupPurchaseOrderDetailVo>>()
    val detail: LiveData<Resource<GroupPurchaseOrderDetailVo>> = detailData

    //选择的收货地址
    internal val addressData = MutableLiveData<MerchantAddressBean>()
    val address: LiveData<MerchantAddressBean> = addressData

    //服务端返回客户地址Id
    var addressId = -1

    //提交结果
    internal val resultData = MutableLiveData<Resource<PurchaseResultBean>>()
    val result: LiveData<Resource<PurchaseResultBean>> = resultData


    fun setStatus(value: Int) {
        // setValue must run on the main thread; the int is mapped to a status by
        // GroupPurchaseOrderType.getStatus.
        statusData.setValue(GroupPurchaseOrderType.getStatus(value))
    }

    fun loadOrderDetail() {
        repository.createActivity(activityId = orderId, addressId = addressId).compose(RxSchedulers.applySchedulers()).subscribe(
            OrderSubmitCallback(
                this, disposable
            )
        )
    }

    /**
     * 加载订单详情
     */
    fun onDetailLoaded(vo: GroupPurchaseOrderDetailVo? = null) {
        if (vo == null) {
            repository.getOrderDetail(id = orderId).compose(RxSchedulers.applySchedulers()).subscribe(OrderInfoCallback(
                this, disposable
            ))
        } else {
            // postValue can run on any thread; the detail is published before the address request
            // starts.
            detailData.postValue(Resource.Success(vo))
            loadAddress(vo.addressType)
        }
    }

    //加载地址信息
    private fun loadAddress(addressType: Int) {
        repository.getDefaultAddress(addressType = addressType).compose(RxSchedulers.applySchedulers()).subscribe(AddressSelectCallback(
            this, disposable
        ))
    }


    //保存或更新选择的地址
    fun saveAddress(
        phone: String,
        consignee: String,
        detailAddress: String,
        provinces: String,
        city: String,
        area: String
    ) {
        addressData.setValue(
            MerchantAddressBean(
                phone = phone,
                consignee = consignee,
                provinces = "$provinces  ",
                city = "$city  ",
                area = "$area  ",
                detailAddress = detailAddress

            )
        )
    }

}
