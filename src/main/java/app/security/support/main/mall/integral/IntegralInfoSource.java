/*
 * On subscribe it calls the exchange list count URL with empty parameter arrays on the subscribing
 * thread and passes the response, if any, downstream.
 */
package app.security.support.main.mall.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/* 兑换清单中的礼品数量 */
public class IntegralInfoSource implements ObservableOnSubscribe<ResponseStream> {
    public final GiftDetailActivity activity;

    public IntegralInfoSource(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeListMum(), new String[]{}, new String[]{});
        // A null response emits nothing, and neither branch calls onComplete, so subscribers get
        // no value and no terminal event in that case.
        if (responseStream != null)
            e.onNext(responseStream);
    }
}
