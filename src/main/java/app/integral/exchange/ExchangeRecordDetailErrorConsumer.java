/*
 * Error handler for record-detail requests that only logs the throwable, with no toast and no
 * change to the screen.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class ExchangeRecordDetailErrorConsumer implements Consumer<Throwable> {

    public final ExchangeRecordDetailActivity activity;

    public ExchangeRecordDetailErrorConsumer(ExchangeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(throwable);
    }
}
