/*
 * Handles any error from the receive stream by showing a toast and hiding the fragment's loading
 * dialog, which was shown when the button was tapped.
 */
package app.order.list;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 快速缴款失败回调
 */
public class ReceiveOrderErrorCallback implements Consumer<Throwable> {

    public final OrderListFragment fragment;

    public ReceiveOrderErrorCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.show("");
        OrderListFragment.getLoadingDialog(fragment).hideLoading();
    }
}
