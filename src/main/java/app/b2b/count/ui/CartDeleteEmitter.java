/*
 * Runs the cart-delete request for an RxJava chain. On subscribe it sends the text in the shared
 * buffer as the skuIds parameter and emits the response stream, or an IllegalStateException when
 * the call returns null. Its output type matches CartResponseParser's input.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CartListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class CartDeleteEmitter implements ObservableOnSubscribe<ResponseStream>{
    public final CartListActivity activity;
    public final StringBuffer buffer;
    public CartDeleteEmitter(CartListActivity activity,StringBuffer buffer){this.activity=activity;this.buffer=buffer;}

    @Override
    public void subscribe (@NonNull ObservableEmitter<ResponseStream> emitter)throws Exception {
        // The buffer is read when subscribe runs, so its contents at that moment are what gets
        // sent.
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getCartDelete(), new String[]{"skuIds"}, new String[]{buffer.toString()});

        if (responseStream != null)
        {
            emitter.onNext(responseStream);
        }
        else
        {
            // A null stream becomes onError, so the chain's error handler deals with it rather
            // than the parser.
            emitter.onError(new IllegalStateException("no delete response"));
        }
    }
}
