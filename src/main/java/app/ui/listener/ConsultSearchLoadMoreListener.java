/*
 * Load-more callback for consult search results: it moves the activity's page index forward before
 * it starts a SearchTask with no arguments.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.ConsultSearchActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class ConsultSearchLoadMoreListener implements OnLoadMoreListener {

    public final ConsultSearchActivity activity;

    public ConsultSearchLoadMoreListener(ConsultSearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        ConsultSearchActivity.incrementPageIndex(activity);
        activity.new SearchTask().executeParallel(new String[0]);
    }
}
