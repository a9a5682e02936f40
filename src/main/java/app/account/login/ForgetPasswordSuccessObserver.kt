/*
 * Starts the SMS countdown on the forgot-password screen's phone widget when an observed response
 * succeeds. Failed responses are ignored here with no feedback, and unlike the response observer,
 * it leaves the loading indicator alone.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.R
import com.hikvision.account.new_login.ForgetPasswordActivity
import com.hikvision.account.new_login.PhoneNumberSmsWidget

internal class ForgetPasswordSuccessObserver<T>(private val activity: ForgetPasswordActivity) :
    Observer<T> {

    override fun onChanged(t: T) {
        // Values that are not a BaseResponse fail this cast.
        val baseResponse = t as BaseResponse<*>
        if (baseResponse.isSuccess) {
            val countdownView = activity.findViewById<PhoneNumberSmsWidget>(R.id.phoneSmsWidget)
            countdownView.startCountdown()
        }
    }
}
