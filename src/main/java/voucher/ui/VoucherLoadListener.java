/*
 * On load-more, advances the activity's page counter and then reloads, so the reload fetches the
 * next page.
 */
package voucher.ui;

import com.hikvision.b2b.voucher.MineVoucherActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class VoucherLoadListener implements OnLoadMoreListener {

    public final MineVoucherActivity activity;

    public VoucherLoadListener(MineVoucherActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoadMore() {
        // The page has to be incremented before reload, or the same page is requested again.
        MineVoucherActivity.nextPage(activity);
        MineVoucherActivity.reload(activity);
    }
}
