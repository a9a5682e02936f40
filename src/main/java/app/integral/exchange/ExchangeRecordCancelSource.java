/*
 * Observable source for cancelling an order. It posts the activity's order id as "orderId" to the
 * record-cancel URL and emits the response, or signals an error when ApiClient returns null.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExchangeRecordCancelSource implements ObservableOnSubscribe<ResponseStream> {

    public final ExchangeRecordDetailActivity activity;

    public ExchangeRecordCancelSource(ExchangeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // The order id is read from the activity when the subscription runs, not at construction,
        // so the request carries the activity's value at that moment.
        ResponseStream responseStream = ApiClient.request(URLs.getExchangeRecordCancel(), new String[]{"orderId"},
                new String[]{String.valueOf(ExchangeRecordDetailActivity.getOrderId(activity))});
        if (responseStream != null) {
            e.onNext(responseStream);
        } else {
            e.onError(new Exception("No response for cancel request"));
        }
    }
}
