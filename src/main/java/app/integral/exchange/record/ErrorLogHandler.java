/*
 * Error consumer for the take-exchange chain. It writes the throwable to the log and shows nothing
 * to the user.
 */
package app.integral.exchange.record;

import app.log.Logger;
import io.reactivex.functions.Consumer;

public class ErrorLogHandler implements Consumer<Throwable> {

    private final ExchangeRecordFragment fragment;

    public ErrorLogHandler(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(throwable);
    }
}
