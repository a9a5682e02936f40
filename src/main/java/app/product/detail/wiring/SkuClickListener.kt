/*
 * When a SKU row's tvSku view is clicked, asks the product view model to load the product for the
 * SKU at that position.
 */
package app.product.detail.wiring

import android.view.View
import app.product.detail2.ProductViewModel
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity

class SkuClickListener(
    private val activity: ProductDetailYunActivity
) : (View, Int) -> Unit {

    override fun invoke(item: View, position: Int) {
        onSkuClick(item, position)
    }

    fun onSkuClick(item: View, position: Int) {
        if (item.id == R.id.tvSku) {
            // vm2 must be a ProductViewModel or the cast throws.
            val mVm = activity.vm2 as ProductViewModel
            val skuList = activity.vm2.skuList
            // A null skuList value or an out-of-range position throws here, and the second
            // argument is always null.
            mVm.requestProducts(skuList.value!![position].id, null)
        }
    }
}
