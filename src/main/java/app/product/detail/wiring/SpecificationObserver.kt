/*
 * Passes each SKU list it observes to the specification anchor view's setListData. A private
 * helper does the work and looks the view up on every call.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.bean.Sku
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.detail.view.AnchorSpecification

/**
 * 规格数据观察者
 * 更新锚点规格区域
 */
class SpecificationObserver(private val activity: ProductDetailB2BActivity) :
    Observer<List<Sku>> {

    override fun onChanged(t: List<Sku>) {
        showSpecifications(t)
    }

    private fun showSpecifications(sKUList: List<Sku>) {
        activity.findViewById<AnchorSpecification>(R.id.anchorSpecification).setListData(sKUList)
    }
}
