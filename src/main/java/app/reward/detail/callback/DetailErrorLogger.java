/*
 * Error handler that passes the throwable to the app logger and changes no UI state, so any
 * loading dialog stays as it is.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class DetailErrorLogger implements Consumer<Throwable> {

    public final SelriRioDetailGoingActivity activity;

    public DetailErrorLogger(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.logError(throwable);
    }
}
