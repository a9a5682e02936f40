/*
 * Source for the grant request: on subscription it makes a blocking ApiClient request to the grant
 * price URL with empty parameter name and value arrays, and emits the response stream when it is
 * not null.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class GrantPriceLoader implements ObservableOnSubscribe<ResponseStream> {

    public final SelriRioDetailGoingActivity activity;

    public final int index;

    public GrantPriceLoader(SelriRioDetailGoingActivity selriRioDetailGoingActivity, int index) {
        this.activity = selriRioDetailGoingActivity;
        this.index = index;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.grantPrice(), new String[]{}, new String[]{});
        // A null response leaves the emitter untouched, so subscribers receive no value, no error
        // and no completion.
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
