/*
 * Load-more callback. It advances pageNumber and reloads; because the page is now above 1,
 * handleRecords appends rows and loading stays false.
 */
package app.integral.exchange.record;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class RecordRefreshListener implements OnLoadMoreListener {

    private final ExchangeRecordFragment fragment;

    public RecordRefreshListener(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.pageNumber++;
        fragment.loadRecords();
    }
}
