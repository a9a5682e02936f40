/*
 * Confirm listener that, after the default confirm handling, starts an SMS login through the view
 * model with the response data as smsUuid.
 */
package app.account.login

import app.dialog.TextDialog
import com.dalsabex.base.net.retrofit.BaseResponse

class RegisterSuccessAction(val response: BaseResponse<*>, private val registerObserver: RegisterResultObserver<*>) : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        registerObserver.activity.vm.smsLogin(loginWay = 1, channel = 2, terminal = 1, smsUuid = response.data.toString())
    }
}
