/*
 * Result handler for sending feedback. Both outcomes first close the page's loading dialog.
 */
package com.appkit.security.support.ui

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.ui.ComplainActivity
import io.reactivex.disposables.CompositeDisposable

/** The feedback sent: the page closes; a refusal shows the server's message. */
class SubmitObserver(private val activity: ComplainActivity, disposable: CompositeDisposable?) : BaseObserver<Boolean>(disposable) {
    override fun onSuccess(response: BaseResponse<Boolean>) {
        activity.dismissLoadingDialog()
        // On success a fixed short toast is shown and then the page finishes.
        ToastUtils.showShort("提交成功")
        activity.finish()
    }

    override fun onFail(response: BaseResponse<Boolean>) {
        activity.dismissLoadingDialog()
        // The page stays open with its input, and the response's message text is shown as it
        // comes.
        ToastUtils.showShort(response.msg)
    }
}
