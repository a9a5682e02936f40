/*
 * Error step of the task detail request. It closes the loading dialog so the screen is not left
 * waiting, then logs the failure; the user sees no message.
 */
package app.ui.reward.task.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.log.Logger;
import io.reactivex.functions.Consumer;

public class ScaleListErrorConsumer implements Consumer<Throwable> {
    public final SelriRioDetailActivity activity;

    public ScaleListErrorConsumer(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoadingDialog();
        Logger.logError(throwable);
    }
}
