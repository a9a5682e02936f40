/*
 * Marks the sku that matches the loaded product detail as selected, then hands the whole list,
 * even a null one, to the specification section.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.bean.Sku
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.detail.view.AnchorSpecification
import app.product.detail2.ProductViewModel

// sku 数据更新
class SkuListObserver(
    val viewModel: ProductViewModel,
    val activity: ProductDetailYunActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast only checks for a List, so a value that is not a list throws here at runtime.
        onSkuListChanged(value as List<Sku>?)
    }

    fun onSkuListChanged(value: List<Sku>?) {
        value?.let {
            for (sku in it) {
                // Only true is ever set; skus that do not match keep their current select value.
                // With no detail loaded, the compared id is the text "null".
                if (sku.id == viewModel.productDetail.value?.skuBean?.id.toString()) {
                    sku.select = true
                }
            }
        }
        (activity.findViewById<android.view.View>(R.id.anchorSpecification) as AnchorSpecification).setListData(value)
    }
}
