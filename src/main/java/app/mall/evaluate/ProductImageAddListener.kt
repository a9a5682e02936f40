/*
 * Confirming an image add reports the row's position to the adapter's callback, if one is set.
 */
package app.mall.evaluate

import app.ui.recycler.ViewHolder
import upload.SimpleCallback

class ProductImageAddListener(private val adapter: EvaluateProductAdapter, private val viewHolder: ViewHolder?) : SimpleCallback {
    override fun onConfirm() {
        adapter.callback?.onIndexChanged(viewHolder!!.position)
    }
}
