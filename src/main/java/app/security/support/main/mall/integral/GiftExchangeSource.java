/*
 * Sends the request that adds the gift to the exchange list, with the gift id taken from the
 * activity and the amount fixed at construction. The raw response goes to the stream for
 * GiftExchangeMapper to parse.
 */
package app.security.support.main.mall.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/* 把礼品加入兑换清单 */
public class GiftExchangeSource implements ObservableOnSubscribe<ResponseStream> {
    public final GiftDetailActivity activity;
    public final int count;

    public GiftExchangeSource(GiftDetailActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // Keys and values are parallel arrays matched by index: "id" pairs with the gift id and
        // "num" with the count. The request runs on whichever thread subscribe is called on.
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeListAdd(), new String[]{"id", "num"}, new String[]{String.valueOf(GiftDetailActivity.getGiftId(activity)), String.valueOf(count)});
        // A null response emits nothing.
        if (responseStream != null)
            e.onNext(responseStream);
    }
}
