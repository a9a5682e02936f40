/*
 * Pull-to-refresh handler for MineIntegralActivity. A refresh is allowed whenever the content can
 * be pulled down, with no check on list contents. Starting one sets the activity's refreshing flag
 * first and then reloads the exchange list.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MineIntegralRefreshHandler implements PtrHandler {

    public final MineIntegralActivity activity;

    public MineIntegralRefreshHandler(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MineIntegralActivity.setRefreshing(activity, true);
        MineIntegralActivity.reloadExchangeList(activity);
    }
}
