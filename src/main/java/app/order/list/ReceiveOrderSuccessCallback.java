/*
 * Handles the parsed receive result on the main thread after hiding the loading dialog. An OK
 * result posts a RefreshOrderEvent so the order list reloads, and it shows a toast. A result that
 * is not OK toasts the server's message.
 */
package app.order.list;

import com.hikvision.security.support.b2b.bean.RefreshOrderEvent;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速缴款回调
 */
public class ReceiveOrderSuccessCallback implements Consumer<BaseBean> {

    public final OrderListFragment fragment;

    public ReceiveOrderSuccessCallback(OrderListFragment fragment) {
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
                ToastUtils.show(baseBean.getMessage());
            }
        } else {
            ToastUtils.show("");
        }
    }
}
