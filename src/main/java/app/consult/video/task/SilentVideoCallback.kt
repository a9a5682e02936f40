/*
 * Observer for video thumb-ups. It discards both success and failure, so the view is never told
 * the outcome.
 */
package app.consult.video.task

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class SilentVideoCallback internal constructor(private val presenter: VideoDetailPresenter, disposable: CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(t: BaseResponse<Any>) {

    }

    override fun onFail(t: BaseResponse<Any>) {

    }
}
