package app.scene.detail

import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class SceneDetailPageListener(
    private val activity: SceneDetailActivity
) : (Int) -> Unit {

    /**
     * p1 is the product's item id, passed straight through to the can-buy check.
     */
    override fun invoke(p1: Int) {
        activity.presenter?.checkProductCanBuy(p1)
    }

}
