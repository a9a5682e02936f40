/*
 * Appends recommended products to the cart adapter, then sets its footer, as a no-argument
 * function. When products arrive they become items, and the presenter's ended flag picks load-end,
 * else load-more if the adapter allows; with none, it picks load-end or the empty state.
 */
package app.cart.manage

import cart.item.DividerCartItem
import cart.item.RecommendCartItem
import com.hikvision.security.support.mall.bean.CartRecommendProductBean
import app.log.Logger

/**
 * 更新推荐商品列表的方法
 * @param presenter 购物车页面
 * @param products 推荐商品，可为空
 * @param mode 为1时先添加分隔项
 */
class RecommendListUpdater(
    private val presenter: CartFragment, private val products: List<CartRecommendProductBean>?,
    private val mode: Int
) :
    () -> Unit {

    override fun invoke() {
        if (!products.isNullOrEmpty()) {
            val list = mutableListOf<Any?>()
            // Mode 1 puts one divider before the products, so two products give a list of three
            // items.
            if (mode == 1) {
                list.add(DividerCartItem())
            }
            for (i in 0 until products.size) {
                list.add(RecommendCartItem(products[i]))
            }
            Logger.log(mode.toString() + "" + list.size)
            //add到集合中
            presenter.adapterOf().addAll(list)
            //判断加载情况
            if (presenter.presenterOf()?.isRecommendEnded() == true) {
                presenter.adapterOf().showLoadEnd()

            } else if (presenter.adapterOf().canLoadMore()) {
                presenter.adapterOf().showLoadMore()
            }

        } else {
            // A null presenter counts as not ended.
            if (presenter.presenterOf() != null && presenter.presenterOf()!!.isRecommendEnded()) {
                presenter.adapterOf().showLoadEnd()
            } else {
                presenter.adapterOf().showEmpty()
            }
        }

    }
}
