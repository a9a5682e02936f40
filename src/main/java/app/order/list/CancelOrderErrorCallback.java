/*
 * Handles any error from the cancel request: it hides the fragment's loading dialog and shows the
 * order-closed dialog, whose button then refreshes the list.
 */
package app.order.list;

import io.reactivex.functions.Consumer;

/**
 * 取消订单失败回调
 */
public class CancelOrderErrorCallback implements Consumer<Throwable> {

    public final OrderListFragment fragment;

    public CancelOrderErrorCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        OrderListFragment.getLoadingDialog(fragment).hideLoading();
        OrderListFragment.showErrorDialogOf(fragment, "抱歉,当前订单已关闭,无法取消订单");
    }
}
