/*
 * Picks the share menu entries according to the activity's isFullMenuEnabled check.
 */
package app.product.detail.wiring

import com.hikvision.product.R
import com.hikvision.matchlist.bean.Menu
import com.hikvision.product.detail.ProductDetailB2BActivity

// 分享菜单列表构造：完整菜单或仅含“分享”
class MenuListProvider(
    val activity: ProductDetailB2BActivity
) : () -> List<Menu> {

    /**
     * The full list holds share, current match list and comparison list, in that order; otherwise
     * only share. The titles are the strings ShareMenuClickHandler compares item names against, so
     * the two must stay in sync.
     */
    override fun invoke(): List<Menu> {
        return if (activity.isFullMenuEnabled()) {
            listOf(
                Menu(R.drawable.menu_share, "分享"),
                Menu(R.drawable.menu_match_list, "当前配单"),
                Menu(R.drawable.menu_pk, "对比单")
            )
        } else {
            listOf(
                Menu(R.drawable.menu_share, "分享")
            )
        }
    }
}
