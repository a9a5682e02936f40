/*
 * Loads the next page of comments when the list asks for more.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.ConsultCommentActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class ConsultCommentLoadMoreListener implements OnLoadMoreListener {

    public final ConsultCommentActivity activity;

    public ConsultCommentLoadMoreListener(ConsultCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page index is advanced before loading so the request asks for the following page,
        // for example page 2 after page 1.
        ConsultCommentActivity.incrementPageIndex(this.activity);
        ConsultCommentActivity.triggerLoadComments(this.activity);
    }
}
