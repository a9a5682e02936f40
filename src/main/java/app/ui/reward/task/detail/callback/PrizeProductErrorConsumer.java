/*
 * Handles a failed prize product request by logging the failure through Logger. The dialog keeps
 * whatever it showed, and the user sees no message.
 */
package app.ui.reward.task.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.log.Logger;
import io.reactivex.functions.Consumer;

public class PrizeProductErrorConsumer implements Consumer<Throwable> {
    public final SelriRioDetailActivity activity;

    public PrizeProductErrorConsumer(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.logError(throwable);
    }
}
