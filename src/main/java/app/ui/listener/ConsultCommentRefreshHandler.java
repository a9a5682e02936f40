package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultCommentActivity;

import g.a.a.a.a.d_2;
import g.a.a.a.a.f_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for the comment list.
 */
public class ConsultCommentRefreshHandler implements f_2 {

    public final ConsultCommentActivity activity;

    public ConsultCommentRefreshHandler(ConsultCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        return d_2.b(ptrFrameLayout, view, view1);
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // Page 1 and the refreshing flag are set before loading, so the loader sees a fresh
        // request.
        ConsultCommentActivity.setPageIndex(this.activity, 1);
        ConsultCommentActivity.setRefreshing(this.activity, true);
        ConsultCommentActivity.triggerLoadComments(this.activity);
    }
}
