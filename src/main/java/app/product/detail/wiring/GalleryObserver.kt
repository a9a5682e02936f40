/*
 * Treats every gallery result as a failure path: it hides the product gallery and shows the
 * activity's empty view with the result's message.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import app.ui.view.setVisibility
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.widget.productGallery.ProductGalleryWidget

class GalleryObserver<T>(
    private val activity: ProductDetailYunActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A value that is neither null nor a Pair fails this cast with ClassCastException.
        this.onGalleryResult(value as Pair<Int, String?>?)
    }

    fun onGalleryResult(result: Pair<Int, String?>?) {
        val productGallery = activity.findViewById<ProductGalleryWidget>(R.id.productGallery)
        // 8 is View.GONE's value, so the gallery also stops taking layout space.
        setVisibility(productGallery, 8)
        // A null result or a null message shows an empty string.
        activity.showEmptyView(result?.second ?: "")
    }
}
