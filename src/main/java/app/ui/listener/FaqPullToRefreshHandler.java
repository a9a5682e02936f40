/*
 * Pull-to-refresh handler for the FAQ list. A pull is allowed only when the default check says the
 * content can be pulled down. Starting a refresh resets the page to 1, sets the refreshing flag,
 * and reloads the list.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.FAQActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FaqPullToRefreshHandler implements PtrHandler {

    public final FAQActivity activity;

    public FaqPullToRefreshHandler(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page is reset before loading, the reverse of load-more's nextPage, so a refresh
        // starts over from page 1.
        FAQActivity.setPage(activity, 1);
        FAQActivity.setRefreshing(activity, true);
        FAQActivity.callLoadConsultList(activity);
    }
}
