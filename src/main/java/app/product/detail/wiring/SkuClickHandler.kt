/*
 * On a tvSku click, records the tapped index as the selection and passes that sku's id to
 * removeSku.
 */
package app.product.detail.wiring

import android.view.View
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity

// 点击 tvSku 时选中对应的规格
class SkuClickHandler(
    val activity: ProductDetailB2BActivity
) : (View, Int) -> Unit {

    /**
     * skuList must already hold a list containing this index; otherwise the !! or get throws.
     */
    override fun invoke(view: View, index: Int) {
        if (view.id == R.id.tvSku) {
            activity.vm2.selectedIndex = index
            activity.vm2.removeSku(activity.vm2.skuList.value!!.get(index).id)
        }
    }
}
