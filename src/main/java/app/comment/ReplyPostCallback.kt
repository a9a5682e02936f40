/*
 * Reports the result of posting a reply as a toast: a fixed success text on success, the error's
 * message on failure, and nothing otherwise.
 */
package app.comment

import app.http.result.ApiCallback
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class ReplyPostCallback(d: CompositeDisposable?) : ApiCallback<Any>(d) {
    override fun dispatchResult(res: Resource<Any>) {
        if (res is Resource.Success) {
            ToastUtils.show("评论成功")
        } else if (res is Resource.Error) {
            ToastUtils.show(res.message)
        }
    }

}
