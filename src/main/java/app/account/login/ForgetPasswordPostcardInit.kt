package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget

/**
 * Route arguments for resetting a password after forgot-password verification.
 */
internal class ForgetPasswordPostcardInit(
    private val response: BaseResponse,
    private val responseHandler: ForgetPasswordResponseObserver<*>,
) : (Postcard) -> Unit {

    override fun invoke(p: Postcard) {
        p.withInt("action", 1)
        val phoneNumberText = responseHandler.activity.findViewById<PhoneNumberSmsWidget>(
            R.id.phoneSmsWidget).phoneNumberText
        p.withString("phone", phoneNumberText)
        // The response data, as a string, is used as the smsUuid.
        p.withString("smsUuid", response.data.toString())
    }
}
