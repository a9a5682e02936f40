/*
 * Connects a pull-to-refresh frame to the authorization list screen: once a refresh begins, it
 * marks the activity as refreshing and starts the activity's load task.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AuthorizeListActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * PtrFrameLayout刷新
 */
public class AuthorizeListRefreshHandler implements PtrHandler {
    public final AuthorizeListActivity activity;

    public AuthorizeListRefreshHandler(AuthorizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The default check from the library allows a pull only while the content is scrolled to
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshing = true;
        activity.startLoadTask();
    }
}
