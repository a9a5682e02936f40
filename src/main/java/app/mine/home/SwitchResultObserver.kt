/*
 * Handles the result of an account switch. The pair's first value marks success, and the second
 * holds the server response. On success, non-null data goes to the account helper with
 * UserLoginHandler as callback; on failure, the response message is shown as a toast.
 */
package app.mine.home

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper

internal class SwitchResultObserver(
    private val presenter: MineFragment,
) : Observer<Pair<Boolean, BaseResponse<*>?>> {
    override fun onChanged(t: Pair<Boolean, BaseResponse<*>?>) = handleSwitchResult(t)

    private fun handleSwitchResult(
        result: Pair<Boolean, BaseResponse<*>?>,
    ) {
        // The loading dialog is dismissed first, on success and failure alike.
        presenter.loading.dismiss()
        if (result.first) {
            // A success result with null data is not passed on to the account helper.
            result.second?.data?.let { data ->
                AccountHelper.handlingSwitchResult(
                    data,
                    UserLoginHandler,
                    null,
                )
            }
        } else {
            // The toast gets the response message, which is null when the response itself is null.
            ToastUtils.show(result.second?.message)
        }
    }
}
