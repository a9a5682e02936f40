/*
 * Base for cart list rows. It wraps an optional product bean and, through ItemTypeProvider,
 * reports one of the Type constants that the list decoration switches on.
 */
package cart.item

import app.ui.loadmore.adapter.ItemTypeProvider
import com.hikvision.security.support.mall.bean.CartProductBaseBean

/**
 * 购物车列表项。
 */
abstract class CartItem<out T : CartProductBaseBean>(
        val item: T?
) : ItemTypeProvider {

    object Type {
        const val TYPE_PRODUCT_VALID = 0
        const val TYPE_EMPTY = 1
        const val TYPE_PRODUCT_INVALID = 2
        const val TYPE_SPACE_DIVIDER = 3
        const val TYPE_PRODUCT_RECOMMEND = 4
    }
}
