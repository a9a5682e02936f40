package app.scene.detail

import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class SceneDetailPageListener(
    private val activity: SceneDetailActivity
) : (Int) -> Unit {

    /**
     * p1 is passed straight through as the scene id to delete.
     */
    override fun invoke(p1: Int) {
        activity.presenter?.deleteScene(p1)
    }

}
