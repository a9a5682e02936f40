/*
 * Starts the SMS countdown on the login screen's phone widget when an observed response succeeds.
 * Unsuccessful responses are ignored without feedback.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget
import com.hikvision.account.new_login.SmsLoginActivity

internal class SmsLoginSuccessObserver<T>(val activity: SmsLoginActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // A value that is not a BaseResponse fails this cast.
        val baseResponse = t as BaseResponse<*>
        if (baseResponse.isSuccess) {
            val countdown = activity.findViewById<PhoneNumberSmsWidget>(R.id.phoneSmsWidget)
            countdown.startCountdown()
        }
    }
}
