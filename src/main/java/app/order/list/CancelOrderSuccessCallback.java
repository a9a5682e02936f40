/*
 * Handles the parsed cancel response on the main thread. The loading dialog is hidden first in
 * every case. An OK result then posts a RefreshOrderEvent so subscribed order lists reload, and it
 * shows a toast; a result that is not OK shows the order-closed dialog.
 */
package app.order.list;

import com.hikvision.security.support.b2b.bean.RefreshOrderEvent;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单成功回调
 */
public class CancelOrderSuccessCallback implements Consumer<BaseBean> {

    public final OrderListFragment fragment;

    public CancelOrderSuccessCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(@NonNull BaseBean baseBean) {
        OrderListFragment.getLoadingDialog(fragment).hideLoading();
        if (baseBean != null) {
            if (baseBean.resultIsOk()) {
                EventBus.getDefault().post(new RefreshOrderEvent());
                ToastUtils.show("");
            } else {
                OrderListFragment.showErrorDialogOf(fragment, "抱歉,当前订单已关闭,无法取消订单");
            }
        } else {
            OrderListFragment.showErrorDialogOf(fragment, "抱歉,当前订单已关闭,无法取消订单");
        }
    }
}
