/*
 * Handles the result of a delete request. On success it tells the dialog's listener that the
 * comment count for targetId changed and shows a success toast; on error it shows the error's
 * message.
 */
package app.comment

import app.http.result.ApiCallback
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * 删除回调
 */
class DeleteCallback(val dialog: ReportDialog, val targetId: Long, disposable: CompositeDisposable?) :
    ApiCallback<kotlin.Any>(disposable) {
    override fun dispatchResult(res: Resource<kotlin.Any>) {
        if (res is Resource.Success) {
            dialog.listener?.onCommentCountChanged(targetId)
            ToastUtils.showMessage("删除成功")
        } else if (res is Resource.Error) {
            ToastUtils.showMessage(res.message)
        }
    }
}
