/*
 * Fills the Yun product page when detail data arrives. It publishes the sku list, notifies the
 * activity, then binds name, price, subtitle, summary, description and attributes to their anchor
 * sections. It ends by asking the view model to check the comparison state.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.bean.ProductDetailBean
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.detail.view.AnchorDescription
import com.hikvision.product.detail.view.AnchorParameter
import com.hikvision.product.detail.view.AnchorProduct
import app.product.detail2.ProductViewModel

// 商品详情数据监听
class ProductDetailObserver(
    val viewModel: ProductViewModel,
    val activity: ProductDetailYunActivity
) : Observer<ProductDetailBean?> {

    override fun onChanged(value: ProductDetailBean?) {
        // A null detail does nothing, so the previous content stays on screen.
        value?.let {
            activity.vm2.skuList.value = it.skuList
            activity.onProductLoaded(it)
            // bindProduct takes the name and the price; sapPrice is null when skuBean is absent.
            val product = activity.findViewById<android.view.View>(R.id.anchorProduct) as AnchorProduct
            product.bindProduct(
                it.spuBean.name,
                it.skuBean?.sapPrice
            )
            product.setProductTitle(it.spuBean.subTitle)
            product.setProductDiscribe(it.spuBean.summary)
            (activity.findViewById<android.view.View>(R.id.anchorDescription) as AnchorDescription)
                .showDescription(it.skuBean.itemDesc)
            (activity.findViewById<android.view.View>(R.id.anchorParameter) as AnchorParameter)
                .bindParams(it.attrTree)

            // Runs last, after every section is bound, with the current sku's id converted to a
            // Long.
            viewModel.checkPkState(it.skuBean.id.toLong())
        }
    }
}
