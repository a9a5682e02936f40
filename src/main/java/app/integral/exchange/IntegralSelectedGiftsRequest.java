/*
 * Source for the selected gifts on the points screen. On subscription it requests the
 * selected-gifts URL with no parameters and emits the response stream once. A null response
 * becomes an error, because RxJava 2 does not allow null items through onNext.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class IntegralSelectedGiftsRequest implements ObservableOnSubscribe<ResponseStream> {
    public final MineIntegralActivity activity;

    public IntegralSelectedGiftsRequest(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getIntegralSelectedGifts());
        if (responseStream != null) {
            e.onNext(responseStream);
        } else {
            e.onError(new Exception("Integral selected gifts returned no response"));
        }
    }
}
