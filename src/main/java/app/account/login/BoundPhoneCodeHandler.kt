/*
 * Observes bound-phone responses and reacts only to code 10406, by resetting the SMS countdown on
 * the activity's phone widget; all other codes are ignored.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.R
import com.hikvision.account.new_login.BoundPhoneActivity
import com.hikvision.account.new_login.PhoneNumberSmsWidget

class BoundPhoneCodeHandler(private val activity: BoundPhoneActivity) : Observer<BaseResponse<*>> {
    override fun onChanged(response: BaseResponse<*>) {
        when (response.code) {
            10406 -> {
                // The widget is looked up by id on each matching response, so the activity's
                // layout must contain phoneSmsWidget.
                val tab = activity.findViewById<PhoneNumberSmsWidget>(R.id.phoneSmsWidget)
                tab.resetCountdown()
            }
        }
    }

}
