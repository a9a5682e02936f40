/*
 * Function object that fills an ARouter Postcard with the scene id as "id" and two fixed extras.
 */
package app.scene.detail

import com.alibaba.android.arouter.facade.Postcard

class SceneDetailRoute(
    val sceneId: Int
) : (Postcard) -> Unit {
    /**
     * invoke only delegates, so fillPostcard can also be called directly with the same result.
     */
    override fun invoke(postcard: Postcard) {
        fillPostcard(postcard)
    }

    /**
     * 填充 Postcard
     */
    fun fillPostcard(postcard: Postcard) {
        with (postcard) {
            withInt("id", sceneId)
            withInt("cartItemType", 0)
            withString("b2b_product_detail", "detail_vendor")
        }
    }

}
