/*
 * Error path for the selected-gifts load: ends the pull-to-refresh through finishRefresh and logs
 * the throwable, leaving the gift rows already shown untouched.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class MineIntegralErrorHandler implements Consumer<Throwable> {
    public final MineIntegralActivity activity;

    public MineIntegralErrorHandler(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        MineIntegralActivity.finishRefresh(activity);
        Logger.error(throwable);
    }
}
