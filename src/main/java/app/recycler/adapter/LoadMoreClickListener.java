/*
 * Handles taps on the load-more view. Status 3 always calls loadMore, and status 4 does so only
 * when the adapter allows loading on click.
 */
package app.recycler.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LoadMoreClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;

    public LoadMoreClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (BaseRecyclerAdapter.getLoadMoreView(adapter).getStatus() == 3) {
            //触发加载更多操作
            adapter.loadMore();
        }
        if (BaseRecyclerAdapter.isLoadOnClickEnabled(adapter) && BaseRecyclerAdapter.getLoadMoreView(adapter).getStatus() == 4) {
            adapter.loadMore();
        }

        // The click is reported to the analytics helper whether or not loading was triggered.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
