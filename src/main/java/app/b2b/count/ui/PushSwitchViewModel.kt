package app.b2b.count.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.account.bean.PushAndSmsSwitch
import app.net.rx.RxSchedulers
import app.support.auth.AuthApi

/**
 * Looks up the push and SMS switch state for a mobile number and exposes it as LiveData. The
 * callback writes into the internal mutable fields, while the UI observes only the read-only
 * getters.
 */
class PushSwitchViewModel : MvvmViewModel() {

    internal val mobileData = MutableLiveData<String>()

    internal val pushSwitchData = MutableLiveData<PushAndSmsSwitch>()

    /**
     * Despite its name, this only queries the push switch for the number. The result reaches
     * pushSwitchData through the callback, tied to the view model's disposable so it is cancelled
     * with the model.
     */
    fun sendSmsCode(mobile: String) {
        AuthApi.instance
            .queryPushSwitch(mobile)
            .compose(RxSchedulers.transformer())
            .subscribe(PushSwitchResponseCallback(this, mDisposable))
    }

    fun getMobileData(): LiveData<String> {
        return mobileData
    }

    fun getPushSwitchData(): LiveData<PushAndSmsSwitch> {
        return pushSwitchData
    }
}
