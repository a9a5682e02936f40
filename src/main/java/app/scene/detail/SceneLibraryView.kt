package app.scene.detail

import app.mvp.BaseView
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import com.hikvision.security.support.bean.SceneLibraryDetail

interface SceneLibraryView : BaseView {

    /**
     * 显示场景库详情
     */
    fun showSceneDetail(sceneDetail: SceneLibraryDetail)

    /**
     * Called when a collect request fails, with the scene id and the collect action it was sent
     * with (1 cancels, 0 collects).
     */
    fun updateCollectState(sceneId: Int, action: Int)

    fun openProductDetail(itemId: Int)

    /**
     * 显示推荐场景
     */
    fun showRecommendScenes(scenes: MutableList<SceneDetailRecommendScene>)

    override fun hideLoading()

    fun showProductUnauthorized()

    /**
     * message may be null, so implementations must handle a missing text.
     */
    fun showMessage(message: String?)

}
