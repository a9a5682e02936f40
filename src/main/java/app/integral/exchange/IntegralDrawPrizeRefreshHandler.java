/*
 * Pull-to-refresh handler for the prize-draw list. It allows a pull only when the content is
 * scrolled to its top. When a refresh starts, it marks the activity as refreshing and then
 * requests the prizes again.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class IntegralDrawPrizeRefreshHandler implements PtrHandler {
    public final IntegralDrawPrizeActivity activity;

    public IntegralDrawPrizeRefreshHandler(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // PtrDefaultHandler returns true only when the content cannot scroll further up, so a
        // normal upward scroll does not start a refresh.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refreshing flag is set before the request, so the error path's stopRefreshing has a
        // state to clear.
        IntegralDrawPrizeActivity.setRefreshing(activity, true);
        IntegralDrawPrizeActivity.requestPrizes(activity);
    }
}
