/*
 * Pull-to-refresh handler for the comment list. It allows a pull only when the content can be
 * pulled down, and then restarts loading from the first page.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultCommentActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ConsultCommentRefreshHandler implements PtrHandler {

    public final ConsultCommentActivity activity;

    public ConsultCommentRefreshHandler(ConsultCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // Uses the library's default check, which refuses the pull while the content can still
        // scroll up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The page is reset to 1 and the refreshing flag is set before the load, so the load runs
        // as a fresh first-page request.
        ConsultCommentActivity.setPageIndex(this.activity, 1);
        ConsultCommentActivity.setRefreshing(this.activity, true);
        ConsultCommentActivity.triggerLoadComments(this.activity);
    }
}
