/*
 * Error handler for the prize voucher chain that only passes the throwable to the app logger and
 * leaves the dialog and its adapter as they were.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class PrizeVoucherErrorConsumer implements Consumer<Throwable> {

    public final SelriRioDetailActivity activity;

    public PrizeVoucherErrorConsumer(SelriRioDetailActivity selriRioDetailActivity) {
        this.activity = selriRioDetailActivity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.logError(throwable);
    }
}
