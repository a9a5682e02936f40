package app.scene.detail

import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class ProductItemClickHandler(
    private val activity: SceneDetailActivity
) : (Int) -> Unit {

    /**
     * The product's item id is passed straight through to the can-buy check.
     */
    override fun invoke(itemId: Int) {
        activity.presenter?.checkProductCanBuy(itemId)
    }

}
