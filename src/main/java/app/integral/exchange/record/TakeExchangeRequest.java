/*
 * RxJava source for the confirm-receipt (take) chain. When subscribed on the io thread, it sends
 * one request with the order id. It emits the response stream, or an error when no stream returns.
 */
package app.integral.exchange.record;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TakeExchangeRequest implements ObservableOnSubscribe<ResponseStream> {

    private final ExchangeRecordFragment fragment;
    private final int orderId;

    public TakeExchangeRequest(ExchangeRecordFragment fragment, int orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        final String path = URLs.getExchangeRecordTake();
        final String[] names = {"orderId"};
        // Paired by index with names; the order id is sent as its decimal string.
        final String[] values = {String.valueOf(orderId)};
        final ResponseStream stream = ApiClient.request(path, names, values);
        if (stream != null) {
            emitter.onNext(stream);
        } else {
            emitter.onError(new Exception("Take exchange returned no response"));
        }
    }
}
