package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * The failure case is ignored, so the recommendation list simply stays empty.
 */
class RecommendListCallback(
    private val presenter: ScenePresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // An unchecked cast: a payload of another shape fails when its elements are read.
        presenter.attachedView()?.showRecommendScenes(response.data!! as List<SceneDetailRecommendScene>)
    }
}
