/*
 * On each product detail change, loads item.picUrl into the SKU dialog's ivProduct with a
 * placeholder. The view is looked up on every change, so the dialog's content view must already be
 * set.
 */
package app.product.detail

import androidx.lifecycle.Observer
import app.image.ImageLoaderManager
import com.hikvision.product.R
import com.hikvision.product.bean.b2b.ProductDetailB2B
import android.widget.ImageView

internal class ProductImageObserver<T>(private val dialog: SkuDialog) : Observer<ProductDetailB2B> {
    override fun onChanged(it: ProductDetailB2B?) {
        ImageLoaderManager.getInstance()
            .loadUrl(it?.item?.picUrl)
            .apply {
                setPlaceholderResId(R.drawable.product_seat)
                into(dialog.findViewById<ImageView>(R.id.ivProduct))
            }
    }
}
