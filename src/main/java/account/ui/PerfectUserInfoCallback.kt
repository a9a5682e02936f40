/*
 * Handles the reply to the profile-completion request. On success, the returned data is handed to
 * the activity's login handling. On failure, the server message is shown.
 */
package account.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.account.ui.PerfectUserInfoActivity
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class PerfectUserInfoCallback(
    private val userInfoActivity: PerfectUserInfoActivity,
    disposable: CompositeDisposable
) : BaseObserver<Any?>(disposable) {

    override fun onSuccess(response: BaseResponse<Any?>) {
        userInfoActivity.dismissLoadingDialog()
        // A success reply with null data only closes the dialog and skips the login handling.
        val data = response.data ?: return
        userInfoActivity.handleLoginResult(data)
    }

    override fun onFail(response: BaseResponse<Any?>) {
        userInfoActivity.dismissLoadingDialog()
        ToastUtils.showShort(response.message)
    }
}
