package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultActivity;

import g.a.a.a.a.d_2;
import g.a.a.a.a.f_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for the article list.
 */
public class ConsultRefreshHandler implements f_2 {

    public final ConsultActivity activity;

    public ConsultRefreshHandler(ConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        return d_2.b(ptrFrameLayout, view, view1);
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // Resets to page 1 so the refresh reloads from the top.
        ConsultActivity.setPageIndex(this.activity, 1);
        ConsultActivity.setLoading(this.activity, true);
        ConsultActivity.reloadData(this.activity);
    }
}
