/*
 * Reports a failed stream step by calling ToastUtils.show with an empty message and handing the
 * throwable to Logger.error, so no fixed text reaches the user.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.ui.callbacks.toast.ToastUtils;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class EmptyToastErrorConsumer implements Consumer<Throwable> {
    public final SelriRioDetailActivity activity;

    public EmptyToastErrorConsumer(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.show("");
        Logger.error(throwable);
    }
}
