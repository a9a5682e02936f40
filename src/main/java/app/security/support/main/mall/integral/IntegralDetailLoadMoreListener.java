/*
 * Paging for the points detail list: each load-more event moves the screen on by one page and then
 * requests data.
 */
package app.security.support.main.mall.integral;

import com.hikvision.security.support.b2b.integralmall.IntegralDetailActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

/* 上拉加载下一页 */
public class IntegralDetailLoadMoreListener implements OnLoadMoreListener {
    public final IntegralDetailActivity activity;

    public IntegralDetailLoadMoreListener(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is incremented first, so the request that follows is made after the page
        // counter has changed.
        IntegralDetailActivity.incrementPage(activity);
        IntegralDetailActivity.requestData(activity);
    }
}
