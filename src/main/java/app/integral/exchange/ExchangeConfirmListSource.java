/*
 * Source for the exchange-confirm list request. On subscription it calls the confirm-list URL,
 * sending the stored text as the "ids" parameter, and emits the one response stream it gets. A
 * null response is turned into an error, so the error handler runs and no parser receives null.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExchangeConfirmListSource implements ObservableOnSubscribe<ResponseStream> {
    public final ExchangeConfirmActivity activity;
    public final String text;

    public ExchangeConfirmListSource(ExchangeConfirmActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeConfirmList(), new String[]{"ids"}, new String[]{text});
        // RxJava 2 rejects null items, so a missing response has to go through onError rather than
        // onNext.
        if (responseStream != null)
            e.onNext(responseStream);
        else
            e.onError(new Exception("Exchange confirm list returned no response"));
    }
}
