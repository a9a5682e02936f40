/*
 * Passes the result of a collect request to the presenter's view, along with the cancel flag the
 * request was sent with. Success and failure both call onCollectResult, so the view tells them
 * apart by the response code.
 */
package app.consult.video.task

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class CollectResultCallback internal constructor(private val presenter: VideoDetailPresenter, val cancel: Int, disposable: CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(t: BaseResponse<Any>) {
        // getView is nullable, so a result that arrives after the view has detached is dropped.
        VideoDetailPresenter.getView(presenter)?.onCollectResult(cancel, t.code, t.message)
    }

    override fun onFail(t: BaseResponse<Any>) {
        VideoDetailPresenter.getView(presenter)?.onCollectResult(cancel, t.code, t.message)
    }
}
