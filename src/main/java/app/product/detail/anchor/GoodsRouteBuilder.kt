/*
 * Route option that adds the discussion view's key to a router postcard as the goods id.
 */
package app.product.detail.anchor

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.product.detail.view.AnchorDiscuss

class GoodsRouteBuilder(private val discuss: AnchorDiscuss) : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        configurePostcard(postcard)
    }

    private fun configurePostcard(postcard: Postcard) {
        // Reads the key each time it is called, not when the builder is made.
        postcard.withString("goodsId", discuss.discussKey)
    }

}
