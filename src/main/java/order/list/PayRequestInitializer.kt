/*
 * Fills an ARouter Postcard with payInfo from a successful Resource and with orderId from the
 * pair's first value.
 */
package order.list

import app.http.result.Resource
import com.alibaba.android.arouter.facade.Postcard

class PayRequestInitializer(private val result: Pair<String, Resource<String>>) : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        fillPayParams(postcard)
    }

    fun fillPayParams(postcard: Postcard) {
        // Throws ClassCastException unless second is Resource.Success. PayObserver builds this
        // object only in its Success branch.
        val data = result.second as Resource.Success<String>
        postcard.withString("payInfo", data.data)
        postcard.withString("orderId", result.first)
    }
}
