/*
 * Starts product screens. Detail pages are opened through a route path with the id as the ids
 * string extra. The order confirmation activity is opened with an explicit Intent whose extras
 * depend on source.
 */
package d.n.t.a.product

import android.app.Activity
import android.content.Intent
import app.activity.ActivityStack
import app.router.navigateWithJob
import com.hikvision.product.bean.ProductConfirmOrderBean
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity

/**
 * 产品相关Activity收口
 */
object ProductConfirmLauncher {
    fun openSkuDetail(activity: Activity = ActivityStack.getInstance().getTopActivity(), skuId: String) {
        navigateWithJob("/product/ProductDetailYunActivity") {
            withString("ids", skuId)
        }
    }

    fun openItemDetail(activity: Activity = ActivityStack.getInstance().getTopActivity(), itemId: String, position: Int = -1) {
        navigateWithJob("/product/ProductDetailYunActivity") {
            withString("ids", itemId)
            // The type "1" extra is the only difference from openSkuDetail.
            withString("type", "1")
        }
    }

    /**
     * @param source  产品来源：1 点击购买，2 购物车领取进入，3 待付款订单进入
     * @param product 产品信息
     */
    fun openConfirmOrder(activity: Activity = ActivityStack.getInstance().getTopActivity(),
                         source: Int = 1,
                         product: ProductConfirmOrderBean.OrderProduct? = null,
                         ids: String? = null,
                         orderNum: String? = null) {
        val intent = Intent(activity, ProductConfirmOrderActivity::class.java)
        intent.putExtra("source", source)
        // Source 1 adds product, 2 adds ids and 3 adds orderNum. Any other value sends only
        // source. For example, source 2 with ids "a,b" sends source=2 and ids="a,b".
        when(source) {
            1 -> {
                // assert checks only when assertions are enabled. When they are not, a null value
                // still reaches putExtra.
                assert(product != null)
                intent.putExtra("product", product)
            }
            2 -> {
                assert(ids != null)
                intent.putExtra("ids", ids)
            }
            3 -> {
                assert(orderNum != null)
                intent.putExtra("orderNum", orderNum)
            }
        }
        // By default, activity is the top activity from ActivityStack at the time of the call.
        activity.startActivity(intent)
    }
}
