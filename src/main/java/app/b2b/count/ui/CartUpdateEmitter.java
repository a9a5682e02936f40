/*
 * Supplies the cart-update request to an RxJava chain. On subscribe it calls the cart-update
 * endpoint through ApiClient and emits the response stream, or signals an IllegalStateException
 * when the call returns null. The item id and index are held as public fields with the activity.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CartListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class CartUpdateEmitter implements ObservableOnSubscribe<ResponseStream>{
    public final CartListActivity activity;
    public final int itemId;
    public final int itemIndex;
    public CartUpdateEmitter(CartListActivity activity,int itemId,int itemIndex) {
        this.activity=activity;
        this.itemId=itemId;
        this.itemIndex=itemIndex;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getCartUpdate(), new String[]{}, new String[]{});

        if (responseStream != null)
        {
            emitter.onNext(responseStream);
        }
        else
        {
            // Turning the null case into onError lets downstream handlers see a failure instead of
            // a stream that never emits.
            emitter.onError(new IllegalStateException("no quantity response"));
        }
    }
}
