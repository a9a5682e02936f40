/*
 * Forwards each emitted SKU list, including null, to SkuDialog.applySkus.
 */
package app.product.detail

import androidx.lifecycle.Observer
import com.hikvision.product.bean.Sku

internal class SkuListObserver(private val dialog: SkuDialog) : Observer<List<Sku>> {
    override fun onChanged(list: List<Sku>?) {
        dialog.applySkus(list)
    }
}
