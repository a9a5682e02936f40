/*
 * Reports a failed gift-exchange request with a "system busy, please try again later" toast and
 * logs the throwable through Logger.error.
 */
package app.security.support.main.mall.integral;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;

import app.log.Logger;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.functions.Consumer;

public class GiftExchangeErrorConsumer implements Consumer<Throwable> {
    public final GiftDetailActivity activity;

    public GiftExchangeErrorConsumer(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // showError rather than show is used for this toast.
        ToastUtils.showError("系统繁忙，请稍后重试");
        Logger.error(throwable);
    }
}
