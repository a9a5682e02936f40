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
) : BaseObserver<List<SceneDetailRecommendScene>>(disposable) {
    override fun onFail(response: BaseResponse<List<SceneDetailRecommendScene>>) {
    }

    override fun onSuccess(response: BaseResponse<List<SceneDetailRecommendScene>>) {
        // Cast to the mutable list the view takes; Gson fills the payload as an ArrayList.
        presenter.getView()?.showRecommendScenes(response.data!! as MutableList<SceneDetailRecommendScene>)
    }
}
