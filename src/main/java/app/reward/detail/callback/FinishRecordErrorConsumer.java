/*
 * Error handler for the finish-record request chain: it calls the activity's static stopRefreshFor
 * helper first and then passes the throwable to the app logger.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class FinishRecordErrorConsumer implements Consumer<Throwable> {

    public final FinishRecordActivity activity;

    public FinishRecordErrorConsumer(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        FinishRecordActivity.stopRefreshFor(activity);
        Logger.logError(throwable);
    }
}
