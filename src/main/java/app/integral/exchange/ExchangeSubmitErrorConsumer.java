/*
 * Error path of the exchange requests. It closes the activity's loading dialog, shows a
 * busy-system toast, and then logs the throwable, which Logger.error writes to logcat with its
 * stack trace.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import app.log.Logger;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.functions.Consumer;

public class ExchangeSubmitErrorConsumer implements Consumer<Throwable> {
    public final ExchangeConfirmActivity activity;

    public ExchangeSubmitErrorConsumer(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoadingDialog();
        ToastUtils.showError("系统繁忙，请稍后重试");
        Logger.error(throwable);
    }
}
