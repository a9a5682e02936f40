/*
 * Error handler for the detail request chain: it closes the activity's loading dialog so the
 * screen is not left blocked, then logs the throwable through the app logger.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class DetailErrorConsumer implements Consumer<Throwable> {

    public final SelriRioDetailGoingActivity activity;

    public DetailErrorConsumer(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoadingDialog();
        Logger.logError(throwable);
    }
}
