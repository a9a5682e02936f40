/*
 * Connects pull-to-refresh on the feedback record screen to a reload that starts again from the
 * first page.
 */
package app.feedback.handler;

import android.view.View;

import com.hikvision.security.support.mvvm.activity.FeedbackRecordActivityV2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class FeedbackRefreshHandler implements PtrHandler {

    public final FeedbackRecordActivityV2 activity;

    public FeedbackRefreshHandler(FeedbackRecordActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library's default rule, so a pull starts a refresh only when the content cannot
        // scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Both fields are set before loadData so the load it starts sees a reset offset and is
        // handled as a refresh.
        activity.pendingRefresh = true;
        activity.offset = 0;
        activity.loadData();
    }
}
