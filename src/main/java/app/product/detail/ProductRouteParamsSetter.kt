/*
 * Fills an ARouter Postcard when invoked: it adds the int extra "source" with value 1 and the
 * order product as the Serializable extra "product".
 */
package app.product.detail

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.product.bean.ProductConfirmOrderBean

internal class ProductRouteParamsSetter(private val product: ProductConfirmOrderBean.OrderProduct) : (Postcard) -> Unit {
    override fun invoke(card: Postcard) {
        fillParams(card)
    }

    private fun fillParams(card: Postcard) {
        card.withInt("source", 1)
        card.withSerializable("product", product)
    }
}
