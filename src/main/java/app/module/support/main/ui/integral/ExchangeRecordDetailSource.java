/*
 * Source of the receipt-confirm request on the exchange record detail screen: posts the activity's
 * order id as the orderId parameter to the exchange-take URL and emits the response once.
 */
package app.module.support.main.ui.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Confirms receipt of the shown exchange (the same request as the record list's take action).
 */
public class ExchangeRecordDetailSource implements ObservableOnSubscribe<ResponseStream> {

    public final ExchangeRecordDetailActivity activity;

    public ExchangeRecordDetailSource(ExchangeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getExchangeRecordTake(), new String[]{"orderId"},
                new String[]{String.valueOf(ExchangeRecordDetailActivity.getOrderId(activity))});
        if (responseStream != null) {
            e.onNext(responseStream);
        } else {
            // A null response becomes an error so the subscriber's error path runs; no onComplete
            // is sent after either outcome.
            e.onError(new Exception("No response for confirm receipt request"));
        }
    }
}
