/*
 * Error handler for the moment prize chain that prints the throwable's stack trace to standard
 * error, instead of going through the app logger that the other handlers use.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import io.reactivex.functions.Consumer;

public class MomentPrizeErrorConsumer implements Consumer<Throwable> {

    public final SelriRioDetailActivity activity;

    public MomentPrizeErrorConsumer(SelriRioDetailActivity selriRioDetailActivity) {
        this.activity = selriRioDetailActivity;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
