/*
 * Decides when the list may be pulled down to refresh and what a refresh does. A pull is allowed
 * only when the default check says the content can be pulled down. Starting a refresh marks the
 * presenter as refreshing and then reloads the seckill list.
 */
package app.seckill2;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理逻辑
 */
public class RefreshHandler implements PtrHandler {

    public final SecKillPresenter host;

    public RefreshHandler(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refreshing flag is set before loadData starts the reload.
        SecKillPresenter.setRefreshing(host, true);
        SecKillPresenter.loadData(host);
    }
}
