/*
 * Error consumer that only logs the throwable. It gives no visible feedback and does not use the
 * stored activity.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class ExchangeListErrorLogger implements Consumer<Throwable> {
    public final ExchangeListActivity activity;

    public ExchangeListErrorLogger(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(throwable);
    }
}
