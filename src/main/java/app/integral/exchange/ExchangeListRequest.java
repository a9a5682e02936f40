/*
 * Source for the exchange list. On subscription it requests the exchange-list URL with no
 * parameters and emits the response stream once. When the client returns null it signals an error
 * instead, since RxJava 2 does not accept null items.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExchangeListRequest implements ObservableOnSubscribe<ResponseStream> {
    public final ExchangeListActivity activity;

    public ExchangeListRequest(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getExchangeList());
        if (responseStream != null) {
            e.onNext(responseStream);
        } else {
            e.onError(new Exception("Exchange list returned no response"));
        }
    }
}
