/*
 * Wraps a prize-grant network call as an RxJava source. On subscription it requests the grant URL,
 * sending position as the scaleId parameter, and emits the response stream once. A null response
 * emits nothing, and this method sends no completion signal.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.annotations.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GrantPrizeRequest implements ObservableOnSubscribe<ResponseStream> {
    public final SelriRioDetailActivity activity;
    public final int position;

    public GrantPrizeRequest(SelriRioDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.grantPrice(),
                new String[]{"scaleId"}, new String[]{String.valueOf(position)});

        if (null != responseStream) {
            emitter.onNext(responseStream);
        }
    }
}
