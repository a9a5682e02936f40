/*
 * Observer for a like request that ignores the response: both handlers are empty, so no outcome
 * changes anything on screen.
 */
package app.projectdetail.consult

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 点赞
 */
class ThumbUpCallback(private val presenter: ConsultPresenterImpl, d: CompositeDisposable) :
        BaseObserver<Any>(d) {

    override fun onSuccess(response: BaseResponse<Any>) {
    }

    override fun onFail(response: BaseResponse<Any>) {
    }

}
