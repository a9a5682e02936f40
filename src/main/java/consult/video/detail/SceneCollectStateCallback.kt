/*
 * Relays a scene video collect or uncollect result to the presenter's current view, echoing back
 * the requested state with the server's code and message.
 */
package consult.video.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * 场景视频 收藏/取消收藏 回调
 */
class SceneCollectStateCallback(private val presenter: VideoDetailPresenter, private val collectState: Int, disposable: CompositeDisposable) :
    BaseObserver<Any>(disposable) {

    /**
     * Failure and success make the same call, so the view can tell them apart only by the code and
     * message.
     */
    override fun onFail(response: BaseResponse<Any>) {
        VideoDetailPresenter.viewOf(presenter)?.onCollectStateResult(collectState, response.code, response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        VideoDetailPresenter.viewOf(presenter)?.onCollectStateResult(collectState, response.code, response.message)
    }

}
