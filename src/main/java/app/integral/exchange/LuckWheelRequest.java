/*
 * Source for the prize list of the draw screen. On subscription it requests the lucky-wheel URL
 * with no parameters and emits the response stream once. It signals an error instead when the
 * client returns null, since RxJava 2 rejects null items.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class LuckWheelRequest implements ObservableOnSubscribe<ResponseStream> {
    public final IntegralDrawPrizeActivity activity;

    public LuckWheelRequest(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getLuckWheel());
        if (responseStream != null)
            e.onNext(responseStream);
        else
            e.onError(new Exception("Luck wheel returned no response"));
    }
}
