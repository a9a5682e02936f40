/*
 * Shows a toast after a comment submission, with one branch for true data, another for false or
 * null data, and a third for failure.
 */
package app.projectdetail.consult

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 提交评论
 */
class CommentCallback(private val presenter: ConsultPresenterImpl, d: CompositeDisposable) :
        BaseObserver<Boolean>(d) {

    override fun onSuccess(response: BaseResponse<Boolean>) {
        // Null data counts as false because it is compared against true.
        if (response.data == true) {
            ToastUtils.show("")
        } else {
            ToastUtils.show("")
        }
    }

    override fun onFail(response: BaseResponse<Boolean>) {
        ToastUtils.show("")
    }

}
