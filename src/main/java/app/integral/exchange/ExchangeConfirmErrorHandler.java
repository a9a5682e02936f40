/*
 * Error path for the exchange-confirm RxJava chain: when the chain fails it closes the activity's
 * loading dialog, shows the activity's error text, then logs the throwable.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class ExchangeConfirmErrorHandler implements Consumer<Throwable> {
    public final ExchangeConfirmActivity activity;

    public ExchangeConfirmErrorHandler(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoadingDialog();
        ExchangeConfirmActivity.showErrorText(activity,"");
        Logger.error(throwable);
    }
}
