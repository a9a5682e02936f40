/*
 * Observer whose success and failure handlers are both empty. The presenter uses it for thumb-up
 * requests, so their outcome is never shown.
 */
package app.scene.comment

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class AddCommentSilentCallback(val presenter: CommentPresenterImpl, d: CompositeDisposable)
: BaseObserver<Any>(d) {

    override fun onSuccess(response: BaseResponse<Any>) {

    }

    override fun onFail(response: BaseResponse<Any>) {

    }

}
