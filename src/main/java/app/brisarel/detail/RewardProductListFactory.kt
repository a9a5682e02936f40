/*
 * Creates a list adapter for reward products that inflates the reward entity row layout, binds
 * rows with ProductBinder, and diffs items by hash code for identity and by equals for content.
 */
package app.brisarel.detail

import com.hikvision.b2b.R
import com.hikvision.b2b.bean.TaskPrizeProductBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter

class RewardProductListFactory(private val activity: BrisaRelDetailActivity) :
    () -> SimpleListAdapter<TaskPrizeProductBean> {

    override fun invoke() = SimpleListAdapter(
        DiffItemCallback(
            itemSame = ProductSameItemCheck,
            contentsSame = ProductEqualContentCheck
        ), R.layout.b2b_item_reward_entity_list, ProductBinder
    )
}
