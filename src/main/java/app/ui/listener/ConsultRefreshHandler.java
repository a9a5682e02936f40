/*
 * Pull-to-refresh handler for the consult list. It allows a pull only when the content can be
 * pulled down, and then reloads from page 1.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ConsultRefreshHandler implements PtrHandler {

    public final ConsultActivity activity;

    public ConsultRefreshHandler(ConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The page is reset to 1 and the loading flag is set before reloadData, so the reload
        // starts from the first page.
        ConsultActivity.setPageIndex(this.activity, 1);
        ConsultActivity.setLoading(this.activity, true);
        ConsultActivity.reloadData(this.activity);
    }
}
