/*
 * RxJava success callback for the exchange submit. Each ExchangeSuccessBean it receives is handed,
 * with the held activity, to the activity's static handleExchange.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeSuccessBean;
import io.reactivex.functions.Consumer;

/**
 * Exchange list submit success handler.
 */
public class ExchangeSubmitSuccessConsumer implements Consumer<ExchangeSuccessBean> {
    public final ExchangeConfirmActivity activity;

    public ExchangeSubmitSuccessConsumer(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull ExchangeSuccessBean result) {
        // Receives whatever the parsing step emits, so it gets ExchangeSuccessParser's output
        // type.
        ExchangeConfirmActivity.handleExchange(activity, result);
    }
}
