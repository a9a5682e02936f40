/*
 * Posts a login result to sendSmsResult, except for a failure with code 10128 and non-null data,
 * which navigates to BoundPhoneActivity with the returned unionId instead. The optional onFinish
 * runs after either outcome, once per callback.
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.WxLoginResult
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class WxLoginCallback(private val presenter: LoginViewModel, private val onFinish:(()->Unit)?, disposable: CompositeDisposable) : BaseObserver<WxLoginResult>(disposable) {
    override fun onSuccess(response: BaseResponse<WxLoginResult>) {
        presenter.sendSmsResult.postValue(response)
        onFinish?.invoke()
    }

    override fun onFail(response: BaseResponse<WxLoginResult>) {
        // A 10128 failure whose unionId is null or empty neither navigates nor posts anything, so
        // only onFinish runs.
        if(response.code == 10128 && response.data!=null){
            val unionId = response.data!!.unionId
            if(!unionId.isNullOrEmpty()) {
                val postcard: Postcard = ARouter.getInstance().build("/account_m/BoundPhoneActivity")
                postcard.withString("unionId",unionId)
                postcard.navigation()
            }
        }else{
            presenter.sendSmsResult.postValue(response)

        }
        onFinish?.invoke()
    }
}
