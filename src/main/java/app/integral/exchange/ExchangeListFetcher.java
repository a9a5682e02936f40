/*
 * Observable source that posts two integers to the URL from URLs.getExchangeListMinusOrPlus() and
 * emits the raw response stream. It signals an error when no response comes back, and exceptions
 * from the request reach onError through Observable.create.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExchangeListFetcher implements ObservableOnSubscribe<ResponseStream> {

    public final ExchangeListActivity activity;
    public final int pageIndex;
    public final int pageSize;

    public ExchangeListFetcher(ExchangeListActivity activity, int pageIndex, int pageSize) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // pageIndex is sent as the "id" parameter and pageSize as the "type" parameter, both as
        // strings; for example, (12, 1) posts id=12 and type=1.
        ResponseStream responseStream = ApiClient.request(URLs.getExchangeListMinusOrPlus(), new String[]{"id", "type"},
                new String[]{String.valueOf(pageIndex), String.valueOf(pageSize)});
        if (responseStream != null) {
            e.onNext(responseStream);
        } else {
            e.onError(new Exception("Exchange list count update returned no response"));
        }
    }
}
