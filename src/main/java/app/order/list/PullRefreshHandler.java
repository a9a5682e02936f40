/*
 * Connects the pull-to-refresh layout to the order list. A pull is allowed only when the content
 * cannot scroll further up. Starting a refresh marks the fragment as refreshing, resets it to page
 * 1 and reloads.
 */
package app.order.list;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理
 */
public class PullRefreshHandler implements PtrHandler {

    public final OrderListFragment fragment;

    public PullRefreshHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The flag is set before loading so that stopRefreshing ends the header animation when the
        // result arrives.
        OrderListFragment.setRefreshing(fragment, true);
        OrderListFragment.setPageIndex(fragment, 1);
        OrderListFragment.reloadOrders(fragment);
    }
}
