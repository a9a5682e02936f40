/*
 * Sources the seckill list request for an RxJava chain. On subscribe it calls the seckill endpoint
 * without parameters and emits the response stream when it is not null.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class SecKillEmitter implements ObservableOnSubscribe<ResponseStream>{
    public final SecKillActivity activity;
    public SecKillEmitter(SecKillActivity activity) {this.activity=activity;}

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        // Uses ApiClient.request rather than requestWithParams, since this call sends no
        // parameters.
        ResponseStream responseStream = ApiClient.request(URLs.getSecKill());
        if (responseStream != null)
        {
            emitter.onNext(responseStream);
        }
    }
}
