/*
 * Success end of the exchange submission chain: passes each parsed ExchangeSuccessBean to the
 * activity's static handleExchange and does no checks itself.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeSuccessBean;

import io.reactivex.functions.Consumer;

/**
 * Exchange success handler.
 */
public class ExchangeSuccessConsumer implements Consumer<ExchangeSuccessBean> {
    public final ExchangeConfirmActivity activity;

    public ExchangeSuccessConsumer(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull ExchangeSuccessBean result) {
        ExchangeConfirmActivity.handleExchange(activity, result);
    }
}
