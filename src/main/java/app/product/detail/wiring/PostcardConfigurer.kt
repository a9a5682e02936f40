/*
 * Adds an Int extra "page" with value 3 to an ARouter postcard; invoke only delegates to
 * configureRoute.
 */
package app.product.detail.wiring

import com.alibaba.android.arouter.facade.Postcard

object PostcardConfigurer : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        configureRoute(postcard)
    }

    fun configureRoute(postcard: Postcard) {
        postcard.withInt("page", 3)
    }
}
