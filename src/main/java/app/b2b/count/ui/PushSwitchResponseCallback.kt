package app.b2b.count.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.PushAndSmsSwitch
import app.base.core.net.rx.BaseObserver
import h.b.c.a_2

class PushSwitchResponseCallback(private val pushSwitchViewModel: PushSwitchViewModel,
    disposable: a_2
) : BaseObserver<PushAndSmsSwitch>(disposable) {

   override fun onFail(response: BaseResponse<PushAndSmsSwitch>) {
    }

   override fun onSuccess(response: BaseResponse<PushAndSmsSwitch>) {
        pushSwitchViewModel.pushSwitchData.postValue(response.data)
    }
}
