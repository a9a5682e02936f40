/*
 * Requests the next page of deposit records when the list asks for more, through the activity's
 * presenter if one is set.
 */
package app.deposit.record

import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity
import app.ui.loadmore.adapter.OnLoadMoreListener

class DepositRecordLoadMoreHandler(private val activity: DepositRecordActivity) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        activity.presenter?.nextPage()
    }
}
