/*
 * Creates a list adapter for reward vouchers with the voucher row layout and VoucherBinder, where
 * equal type names mark the same item and equals decides same content.
 */
package app.brisarel.detail

import com.hikvision.b2b.R
import com.hikvision.b2b.bean.PrizeVoucherBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter

class RewardVoucherListFactory(private val activity: BrisaRelDetailActivity) :
    () -> SimpleListAdapter<PrizeVoucherBean> {

    override fun invoke() = SimpleListAdapter(
        DiffItemCallback(
            itemSame = VoucherSameItemCheck,
            contentsSame = VoucherEqualContentCheck
        ), R.layout.b2b_item_reward_voucher_list, VoucherBinder
    )
}
