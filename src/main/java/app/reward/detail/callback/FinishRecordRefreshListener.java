/*
 * Load-more callback for the finish-record list: it advances the activity's page counter before
 * loading, so the request picks up the next page number, for example page 1 becomes 2.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class FinishRecordRefreshListener implements OnLoadMoreListener {

    public final FinishRecordActivity activity;

    public FinishRecordRefreshListener(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        FinishRecordActivity.incrementPage(activity);
        FinishRecordActivity.loadRecordsFor(activity);
    }
}
