/*
 * Holds the LiveData the mine screen observes and starts the network requests that fill it. Each
 * loader applies the shared scheduler transformer. It then subscribes a callback that writes into
 * one field and shares this model's disposable container.
 */
package app.mine.home

import androidx.lifecycle.MutableLiveData

import app.account.AccountManager
import app.deposit.DepositApi
import com.app.auth.AuthApi
import app.shop.api.MallApi

import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.RxSchedulers
import com.hikvision.b2b.bean.OrderNumBean
import com.hikvision.security.support.bean.DepositStatus

class MineViewModel : MvvmViewModel() {

    val orderNum = MutableLiveData<OrderNumBean>()
    val couponNum = MutableLiveData<Int>()
    val depositStatus = MutableLiveData<DepositStatus>()
    /**
     * The Boolean is true on success and false on failure. The response is kept in both cases.
     */
    val userState = MutableLiveData<Pair<Boolean, BaseResponse<*>>>()

    /**
     * Any result goes to couponNum through CouponNumCallback.
     */
    fun loadCouponNum() {
        MallApi.getService().getCouponNum()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CouponNumCallback(this, disposable))
    }

    /**
     * A successful result goes to orderNum. A failure leaves orderNum as it was.
     */
    fun loadOrderNum() {
        MallApi.getService().getOrderNum()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(OrderNumCallback(this, disposable))
    }

    /**
     * On failure, depositStatus is set to null.
     */
    fun loadDepositStatus() {
        DepositApi.getService().queryDepositStatus()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(DepositStatusCallback(this, disposable))
    }

    /**
     * Sends the fixed client string "APP" and the current authorization header. Success or
     * failure, the outcome lands in userState.
     */
    fun loadUserState() {
        AuthApi.getBase().loginProfessional(
            "APP",
            AccountManager.getAuthorizationHeader()
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(UserStateCallback(this, disposable))
    }
}
