/*
 * When subscribed, requests the SecKill detail from its URL with empty parameter-name and
 * parameter-value arrays and emits the ResponseStream, which is the input type SecKillDescParser
 * maps. A null response emits nothing, so no later stage runs for that subscription.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class SecKillDetailFetcher implements ObservableOnSubscribe<ResponseStream> {

    public final SecKillDetailActivity activity;

    public SecKillDetailFetcher(SecKillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getSecKillDetail(),
                new String[]{},
                new String[]{});
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
