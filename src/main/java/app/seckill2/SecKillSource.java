/*
 * Sends the seckill list request with no parameters and emits the raw response to the stream,
 * where SecKillMapper parses it.
 */
package app.seckill2;

import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.annotations.NonNull;

/**
 * 秒杀列表获取数据源
 */
public class SecKillSource implements io.reactivex.ObservableOnSubscribe<ResponseStream> {

    public final SecKillPresenter host;

    public SecKillSource(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.ObservableEmitter<ResponseStream> emitter) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getSecKill(), new String[]{}, new String[]{});
        // A null response emits nothing downstream.
        if (responseStream != null) {
            emitter.onNext(responseStream);
        }
    }
}
