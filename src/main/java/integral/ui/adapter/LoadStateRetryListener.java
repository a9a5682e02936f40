/*
 * Retry tap on the failed-load footer of IntegralDetailAdapter: asks the adapter's load-more
 * listener for the next page and reports the click to the analytics helper. loadState is
 * untouched, so the footer only changes when it is set elsewhere.
 */
package integral.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加载失败重试点击
 **/

public class LoadStateRetryListener implements View.OnClickListener {

    public final IntegralDetailAdapter adapter;

    public LoadStateRetryListener(IntegralDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        adapter.getLoadMoreListener().onLoadMore();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
