/*
 * LiveData observer that casts each value to BaseResponse and starts the phoneSmsWidget countdown
 * only on success; a value that is not a BaseResponse makes the cast throw.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget
import com.hikvision.account.new_login.RegisterActivity

class PhoneSmsSuccessObserver<T>(val activity: RegisterActivity) : Observer<T> {
    override fun onChanged(it: T) {
        if ((it as BaseResponse<*>).isSuccess) {
            activity.findViewById<PhoneNumberSmsWidget>(R.id.phoneSmsWidget).startCountdown()
        }
    }
}
