/*
 * Turns the list's load-more request into another data load on the feedback record activity.
 */
package app.feedback.handler;

import com.hikvision.security.support.mvvm.activity.FeedbackRecordActivityV2;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class FeedbackLoadMoreListener implements OnLoadMoreListener {

    public final FeedbackRecordActivityV2 activity;

    public FeedbackLoadMoreListener(FeedbackRecordActivityV2 activity) {

        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Unlike the refresh handler, it leaves offset and pendingRefresh as they are, so loading
        // continues from the current position.
        activity.loadData();
    }
}
