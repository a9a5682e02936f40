/*
 * Load-more callback for the FAQ list. It advances the page with nextPage before calling
 * callLoadConsultList, so the counter has already moved when the load is issued.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.FAQActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class FaqLoadMoreListener implements OnLoadMoreListener {

    public final FAQActivity activity;

    public FaqLoadMoreListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        FAQActivity.nextPage(activity);
        FAQActivity.callLoadConsultList(activity);
    }
}
