/*
 * Builds a new voucher adapter at each call, with load-more turned on and the host fragment as the
 * load-more listener. The given layout is used as the load-more view.
 */
package grouppurchase.order

import com.hikvision.grouppurchase.R
import app.grouppurchase.ui.VoucherListAdapter

class VoucherListAdapterProvider(private val host: VoucherListFragment) : () -> VoucherListAdapter {
    override fun invoke(): VoucherListAdapter = VoucherListAdapter(host.activity).apply {
        setLoadMoreAvailable(true)
        setLoadMoreListener(host)
        setLoadMoreLayout(R.layout.default_empty_on_mvvm)
    }
}
