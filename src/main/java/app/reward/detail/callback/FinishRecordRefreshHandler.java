/*
 * Pull-to-refresh handler for the finish-record list: it lets a pull start only when the content
 * cannot scroll further up, and on refresh it restarts loading from the first page.
 */
package app.reward.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class FinishRecordRefreshHandler implements PtrHandler {

    public final FinishRecordActivity activity;

    public FinishRecordRefreshHandler(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The loading flag and the page reset to 1 are set before the load call, because the
        // loader reads the page when it builds its request.
        FinishRecordActivity.setLoading(activity, true);
        FinishRecordActivity.setPage(activity, 1);
        FinishRecordActivity.loadRecordsFor(activity);
    }
}
