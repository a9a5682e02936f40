/*
 * Sends the receive request when the observable is subscribed, on the thread chosen by
 * subscribeOn, and emits the response downstream to the parser. A null response is turned into an
 * error so the error callback hides the loading dialog. An HttpException thrown by the request
 * also reaches onError, because Observable.create catches it.
 */
package app.order.list;

import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

/**
 * 订单缴款请求发送
 */
public class ReceiveOrderEmitter implements ObservableOnSubscribe<ResponseStream> {

    public final OrderListFragment fragment;
    public final int orderId;

    public ReceiveOrderEmitter(OrderListFragment fragment, int orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws HttpException {
        ResponseStream responseStream = ApiClient.request(URLs.receiveOrder(), new String[]{}, new String[]{});
        if (responseStream != null) {
            emitter.onNext(responseStream);
        } else {
            emitter.onError(new Exception("Receive order returned no response"));
        }
    }
}
