/*
 * On a retry tap, rebinds the load-more row at its position, then asks the adapter's listener to
 * load again.
 */
package app.ui.loadmore.adapter;

public class RetryLoadAction implements LoadMoreFooterHelper.OnRetryListener {
    public final BaseLoadMoreAdapter adapter;

    public RetryLoadAction(BaseLoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRetry() {
        adapter.notifyItemChanged(adapter.getTotalCount());
        BaseLoadMoreAdapter.getLoadMoreListener(adapter).onLoadMore();
    }
}
