/*
 * Fills the product detail screen when detail data arrives, and ignores a null value. In order, it
 * fills the product anchor's title, intro and offer, runs the activity's shared detail binding,
 * shows the description and refreshes the selection. It then sets the bottom buttons by category,
 * binds the title with the selected SKU's price, and binds the parameters.
 */
package app.product.detail.wiring

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.product.detail2.ProductDetailViewModel
import com.hikvision.product.R
import com.hikvision.product.bean.b2b.ProductDetailB2B
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.detail.view.AnchorDescription
import com.hikvision.product.detail.view.AnchorParameter
import com.hikvision.product.detail.view.AnchorProduct
import com.hikvision.product.detail.view.BottomFunArea

/**
 * 产品详情数据观察者
 * 数据就绪后更新各锚点区域
 */
class ProductDetailObserver2(
    private val viewModel: ProductDetailViewModel,
    private val activity: ProductDetailB2BActivity
) : Observer<ProductDetailB2B> {

    override fun onChanged(it: ProductDetailB2B?) {
        it?.let { pd ->
            activity.findViewById<AnchorProduct>(R.id.anchorProduct).let { prod ->
                prod.setProductTitle(pd.item.subTitle)
                prod.setProductDiscribe(pd.item.intro)
                prod.setOffer(pd.item.cashPaymentDiscountsRate)
            }

            ProductDetailB2BActivity.bindDetail(activity, pd)

            activity.findViewById<AnchorDescription>(R.id.anchorDescription).showDescription(pd.desc)

            // This runs before bindProduct below, which reads the price from
            // viewModel.selectedSku.
            activity.vm2.refreshSelection()

            // Both buttons are turned off only when the parent category name is non-empty and
            // contains the fixed marker text. An empty or null name, or a name without the marker,
            // turns both on.
            if (!TextUtils.isEmpty(pd.item?.parentCategoryName)) {
                if (pd.item?.parentCategoryName?.contains("\u653f\u4f01\u8d2d") == true) {
                    activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setAddCartEnable(false)
                    activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setBuyEnable(false)
                } else {
                    activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setAddCartEnable(true)
                    activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setBuyEnable(true)
                }
            } else {
                activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setAddCartEnable(true)
                activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setBuyEnable(true)
            }

            // If no SKU is selected, bindProduct receives a null price.
            activity.findViewById<AnchorProduct>(R.id.anchorProduct).bindProduct(
                pd.item.title, viewModel.selectedSku?.price
            )

            // The parameter area is bound only when attrTree is non-null. Otherwise it keeps
            // whatever it showed before.
            pd.attrTree?.let { attr ->
                activity.findViewById<AnchorParameter>(R.id.anchorParameter).bindParams(attr)
            }
        }
    }
}
