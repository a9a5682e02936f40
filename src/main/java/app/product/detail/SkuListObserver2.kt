/*
 * Forwards each SKU list the view model emits into the dialog's adapter through updateSkus.
 */
package app.product.detail

import androidx.lifecycle.Observer
import com.hikvision.product.bean.Sku

class SkuListObserver2<T>(val dialog: SkuDialog2) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        refreshSkus(it as List<Sku>?)
    }

    private fun refreshSkus(skus: List<Sku>?) {
        dialog.updateSkus(skus)
    }
}
