/*
 * When subscribed, sends the compare-list request to its URL with empty parameter-name and
 * parameter-value arrays and emits the resulting ResponseStream downstream. If the request returns
 * null, nothing is emitted, so no mapping or consumer further down runs for that subscription.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class CompareFetcher implements ObservableOnSubscribe<ResponseStream> {

    public final CompareListActivity activity;

    public CompareFetcher(CompareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getCompare(),
                new String[]{},
                new String[]{});
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
