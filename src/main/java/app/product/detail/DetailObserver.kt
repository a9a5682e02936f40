/*
 * Renders a product detail into the SKU dialog. A zero or missing price shows a no-price label and
 * disables confirm; otherwise a two-decimal yuan price enables it. The image then falls back to
 * the first gallery image before loading with a placeholder.
 */
package app.product.detail

import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.image.ImageLoaderManager
import com.hikvision.product.R
import com.hikvision.product.bean.ProductDetailBean

class DetailObserver<T>(val dialog: SkuDialog2) : Observer<ProductDetailBean> {
    override fun onChanged(it: ProductDetailBean?) {
        // A null detail, sku or price is shown the same way as a zero price.
        if ((it?.skuBean?.sapPrice ?: 0.0) == 0.0) {
            dialog.findViewById<TextView>(R.id.tvPrice)?.text = "暂无价格"
            dialog.findViewById<Button>(R.id.btnConfirm)?.isEnabled = false
        } else {
            dialog.findViewById<TextView>(R.id.tvPrice)?.text =
                String.format("¥%.2f", it?.skuBean?.sapPrice)
            dialog.findViewById<Button>(R.id.btnConfirm)?.isEnabled = true
        }

        if (TextUtils.isEmpty(it?.skuBean?.picUrl?.trim())) {
            // Once picUrl is blank, this needs a non-null detail and images list.
            if (it!!.images!!.isNotEmpty()) {
                // Writing back into the sku bean means the confirm flow later sends this fallback
                // as productImage.
                it.skuBean?.picUrl = it.images!![0]
            }
        }
        ImageLoaderManager.getInstance().loadUrl(it?.skuBean?.picUrl).apply {
            setPlaceholderResId(R.drawable.product_seat)
            into(dialog.findViewById<ImageView>(R.id.ivProduct))
        }
    }
}
