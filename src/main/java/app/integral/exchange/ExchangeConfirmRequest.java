/*
 * Source that submits an exchange confirmation. On subscription it calls the confirm URL with
 * integralNum sent as "id" and exchangeCount sent as "num", both as decimal strings. It emits the
 * response stream once, or raises an error when the client returns null.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExchangeConfirmRequest implements ObservableOnSubscribe<ResponseStream> {
    public final ExchangeConfirmActivity activity;
    public final int integralNum;
    public final int exchangeCount;

    public ExchangeConfirmRequest(ExchangeConfirmActivity activity, int integralNum, int exchangeCount) {
        this.activity = activity;
        this.integralNum = integralNum;
        this.exchangeCount = exchangeCount;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // The names array and the values array are paired in order. For example, integralNum 12
        // and exchangeCount 3 send id=12 and num=3.
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeConfirm(), new String[]{"id", "num"},
                new String[]{String.valueOf(integralNum), String.valueOf(exchangeCount)});
        if (responseStream != null)
            e.onNext(responseStream);
        else
            e.onError(new Exception("Exchange confirm returned no response"));
    }
}
