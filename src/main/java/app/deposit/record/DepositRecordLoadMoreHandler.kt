package app.deposit.record

import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity
import app.recycler.loadmore.LoadMoreListener

internal class DepositRecordLoadMoreHandler(private val activity: DepositRecordActivity) :
    LoadMoreListener {
    override fun onLoadMore() {
        activity.presenterOf?.nextPage()
    }
}
