/*
 * Load-more callback for the compare list: it advances the activity's page index and then calls
 * loadRows, so the index is moved before the load starts.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class CompareListRefreshListener implements OnLoadMoreListener {
    public final CompareListActivity activity;

    public CompareListRefreshListener(CompareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        CompareListActivity.nextPageIndex(activity);
        CompareListActivity.loadRows(activity);
    }
}
