/*
 * Reports a failed stream step with a fixed "system error, please try again later" toast and hands
 * the throwable to Logger.logError. The held activity plays no part in either step.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.log.Logger;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.functions.Consumer;

public class ErrorHandler implements Consumer<Throwable> {
    public final SelriRioDetailActivity activity;

    public ErrorHandler(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.show("系统异常,请稍后重试");
        Logger.logError(throwable);
    }
}
