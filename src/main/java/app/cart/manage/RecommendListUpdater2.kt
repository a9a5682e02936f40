/*
 * Appends a batch of recommended products to the activity's cart adapter, then sets the adapter's
 * loading indicator. Each product is wrapped in a RecommendCartItem, after a DividerCartItem when
 * listType is 1. The presenter's recommendEnded flag wins over the adapter's loading flag when
 * choosing between showLoadEnd, showLoading and hideLoadMore.
 */
package app.cart.manage

import cart.item.CartItem
import com.hikvision.security.support.mall.bean.CartProductBaseBean
import cart.item.DividerCartItem
import cart.item.RecommendCartItem
import com.hikvision.security.support.mall.bean.CartRecommendProductBean
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity
import com.orhanobut.logger.Logger

class RecommendListUpdater2(
    private val activity: CartActivity,
    private val recommendList: List<CartRecommendProductBean>?,
    private val listType: Int
) : () -> Unit {
    override fun invoke() {
        if (!recommendList.isNullOrEmpty()) {
            val items = ArrayList<CartItem<CartProductBaseBean>>()
            // List type 1 is preceded by a divider item.
            if (listType == 1) items.add(DividerCartItem())
            for (i in 0 until recommendList.size)
                items.add(RecommendCartItem(recommendList[i]))
            // Type and count are joined with no separator: listType 1 with 3 products gives 4
            // items and logs "14".
            Logger.d("$listType" + "" + items.size)
            CartActivity.getAdapterOf(activity).addItems(items)
            // The presenter is assumed non-null on this path; if it has not ended and the adapter
            // is not loading, the indicator is left unchanged.
            if (CartActivity.getPresenterOf(activity)!!.recommendEnded) {
                CartActivity.getAdapterOf(activity).showLoadEnd()
            } else if (CartActivity.getAdapterOf(activity).loading) {
                CartActivity.getAdapterOf(activity).showLoading()
            }
        } else {
            // A null or empty batch adds no items and only ends or hides the loading indicator.
            if (CartActivity.getPresenterOf(activity) != null && CartActivity.getPresenterOf(activity)!!.recommendEnded) {
                CartActivity.getAdapterOf(activity).showLoadEnd()
            } else {
                CartActivity.getAdapterOf(activity).hideLoadMore()
            }
        }
    }
}
